/*
 * Robolectric tests that SettingActivity reads and writes the shared preferences file "Data":
 * seven check boxes each hold one boolean, and six colour boxes share one int, index_color,
 * counted from 1. Values are stored before the activity is built, so each test checks both what
 * the screen shows on creation and what each tap writes back.
 */
package com.drametro.minicrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Mode 0 is Context.MODE_PRIVATE; the test reads the preferences directly, without going
     * through the activity.
     */
    private final SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0);

    @Test
    public void boxesShowStoredValuesAndStoreEachTap() {
        int[] ids = {R.id.cb_easy_keyboard, R.id.cb_auto_next_question, R.id.cb_auto_next_question_empty,
                R.id.cb_skip_right_char, R.id.cb_metode_orient, R.id.cb_sound_right, R.id.cb_sound_win};
        String[] keys = {"easy_keyboard", "auto_next", "auto_next_empty", "skip", "metode_orient", "sound_right", "sound_win"};
        boolean[] stored = {false, false, true, true, false, false, false}; // not the defaults
        // commit writes at once, so the values are stored before SettingActivity reads them.
        for (int i = 0; i < 7; i++) data.edit().putBoolean(keys[i], stored[i]).commit();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int i = 0; i < 7; i++) {
            CheckBox box = setting.findViewById(ids[i]);
            assertEquals(keys[i], stored[i], box.isChecked());
            box.performClick();
            // The fallback is the old value, so a tap that writes nothing fails the check just as
            // a wrong value would.
            assertEquals(keys[i], !stored[i], data.getBoolean(keys[i], stored[i]));
        }
    }

    @Test
    public void exactlyOneColourBoxStaysChecked() {
        data.edit().putInt("index_color", 3).commit();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox[] boxes = {setting.color1CheckBox, setting.color2CheckBox, setting.color3CheckBox,
                setting.color4CheckBox, setting.color5CheckBox, setting.color6CheckBox};
        assertTrue(boxes[2].isChecked());
        // Taps go to boxes 2, 3, 4, 5, 0, 1 and 2 again, so every box is tapped; the first and the
        // last tap hit a box that is already checked, and it must stay checked.
        for (int tap = 2; tap < 9; tap++) {
            boxes[tap % 6].performClick();
            for (int i = 0; i < 6; i++) {
                assertEquals(i == tap % 6, boxes[i].isChecked());
            }
            // The stored index is the box position plus 1; for example, tapping boxes[0] stores 1.
            assertEquals(tap % 6 + 1, data.getInt("index_color", 0));
        }
    }
}
