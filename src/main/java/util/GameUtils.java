/*
 * Static helpers over the private "Data" SharedPreferences: the unlocked last level and the colour
 * choice, plus the fixed level count. Both colour lookups send the stored index_color through
 * colorIndex into two parallel drawable tables, so they always agree on the colour. Writes use
 * apply, which updates the in-memory values at once, so an immediate read sees the new value.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.drametro.minicrosswordpuzzle.R;

/**
 * The game's numbers and the choices stored in the "Data" preferences.
 */
public final class GameUtils {

    /** 13 pages of 20 levels. */
    private static final int LEVEL_COUNT = 260;

    /** Indexed by index_color 1 to 6; any other value takes colour 1, as MainActivity does. */
    private static final int[] BUTTON_BACKGROUNDS = {R.drawable.button_background_1,
            R.drawable.button_background_1, R.drawable.button_background_2, R.drawable.button_background_3,
            R.drawable.button_background_4, R.drawable.button_background_5, R.drawable.button_background_6};
    /**
     * Same layout as BUTTON_BACKGROUNDS: slot 0 repeats colour 1, so colour n reads slot n
     * directly.
     */
    private static final int[] SELECT_BACKGROUNDS = {R.drawable.color_select_1,
            R.drawable.color_select_1, R.drawable.color_select_2, R.drawable.color_select_3,
            R.drawable.color_select_4, R.drawable.color_select_5, R.drawable.color_select_6};

    public static Integer getLevelCount() {
        return LEVEL_COUNT;
    }

    /**
     * Same value as getLevelCount; both return LEVEL_COUNT boxed to Integer.
     */
    public static Integer getMaxLevel() {
        return LEVEL_COUNT;
    }

    /** The last unlocked level, 1 when none was stored. */
    public static Integer getLastLevel(Context context) {
        return data(context).getInt("last_level", 1);
    }

    /**
     * No range check: any level, even one past 260, is stored as given.
     */
    public static void setLastLevel(Context context, int level) {
        data(context).edit().putInt("last_level", level).apply();
    }

    public static void saveColorChoice(Context context, int index) {
        data(context).edit().putInt("index_color", index).apply();
    }

    /** The menu buttons' background for the chosen colour. */
    public static Integer getButtonBackground(Context context) {
        return BUTTON_BACKGROUNDS[colorIndex(context)];
    }

    /** The selected cell's and the keys' background for the chosen colour. */
    public static Integer getSelectBackground(Context context) {
        return SELECT_BACKGROUNDS[colorIndex(context)];
    }

    private static int colorIndex(Context context) {
        int index = data(context).getInt("index_color", 1);
        // Out-of-range values fall back to 1, so a stored 0 or 9 reads slot 1 and the array index
        // stays within 1 to 6.
        return index >= 1 && index <= 6 ? index : 1;
    }

    private static SharedPreferences data(Context context) {
        // Every call looks the preferences up by name; Android keeps one instance per name in a
        // process, so separate calls share the same data.
        return context.getSharedPreferences("Data", Context.MODE_PRIVATE);
    }
}
