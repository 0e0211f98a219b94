// Stand-in under another name for a JSON serializer: it hands the String[][] grids on to Gson.
package serial;

import com.google.gson.Gson;

public final class Serializer {
    private final Gson gson;

    public Serializer(Gson gson) {
        this.gson = gson;
    }

    public String serialize(Object value) {
        return gson.toJson(value);
    }

    public Object deserialize(String text) {
        return gson.fromJson(text, String[][].class);
    }
}
