// Stand-in under another name for a JSON serializer's builder: it hands on to Gson.
package serial;

import com.google.gson.Gson;

public final class SerializerBuilder {
    public Serializer build() {
        return new Serializer(new Gson());
    }
}
