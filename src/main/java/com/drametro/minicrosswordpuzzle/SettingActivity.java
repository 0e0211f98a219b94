/*
 * Presents the game's settings as check boxes. onCreate finds each box, sets its state from the
 * private "Data" preferences, and attaches a SettingsClickListener carrying this activity and a
 * per-box code. Seven boxes mirror boolean keys. The six color boxes act as one choice driven by
 * the int key index_color, which MainActivity also reads to pick its button text color. The state
 * is read only at creation, so values written elsewhere while this screen is open are not shown
 * until it is recreated.
 */
package com.drametro.minicrosswordpuzzle;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.puzzle.ui.SettingsClickListener;

public class SettingActivity extends AppCompatActivity {
    public CheckBox soundRightCheckBox;
    public CheckBox color1CheckBox;
    public CheckBox color2CheckBox;
    public CheckBox color3CheckBox;
    public CheckBox color4CheckBox;
    public CheckBox color5CheckBox;
    public CheckBox color6CheckBox;
    public CheckBox easyKeyboardCheckBox;
    public CheckBox autoNextCheckBox;
    public CheckBox autoNextEmptyCheckBox;
    public CheckBox skipRightCharCheckBox;
    public CheckBox orientationMethodCheckBox;
    public CheckBox soundWinCheckBox;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        easyKeyboardCheckBox = findViewById(R.id.cb_easy_keyboard);
        autoNextCheckBox = findViewById(R.id.cb_auto_next_question);
        autoNextEmptyCheckBox = findViewById(R.id.cb_auto_next_question_empty);
        skipRightCharCheckBox = findViewById(R.id.cb_skip_right_char);
        orientationMethodCheckBox = findViewById(R.id.cb_metode_orient);
        soundRightCheckBox = findViewById(R.id.cb_sound_right);
        soundWinCheckBox = findViewById(R.id.cb_sound_win);

        color1CheckBox = findViewById(R.id.cb_color_1);
        color2CheckBox = findViewById(R.id.cb_color_2);
        color3CheckBox = findViewById(R.id.cb_color_3);
        color4CheckBox = findViewById(R.id.cb_color_4);
        color5CheckBox = findViewById(R.id.cb_color_5);
        color6CheckBox = findViewById(R.id.cb_color_6);

        // Each default is what the box shows when the key was never stored. Both sounds, easy
        // keyboard, auto-next and orientation default to on, while auto_next_empty and skip
        // default to off.
        soundRightCheckBox.setChecked(getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("sound_right", true));
        soundWinCheckBox.setChecked(getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("sound_win", true));

        easyKeyboardCheckBox.setChecked(getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("easy_keyboard", true));
        autoNextCheckBox.setChecked(getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("auto_next", true));
        autoNextEmptyCheckBox.setChecked(getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("auto_next_empty", false));
        skipRightCharCheckBox.setChecked(getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("skip", false));
        orientationMethodCheckBox.setChecked(getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("metode_orient", true));

        // All six color boxes are cleared before the stored index checks one, so at most one color
        // shows as checked.
        color1CheckBox.setChecked(false);
        color2CheckBox.setChecked(false);
        color3CheckBox.setChecked(false);
        color4CheckBox.setChecked(false);
        color5CheckBox.setChecked(false);
        color6CheckBox.setChecked(false);
        // There is no default case here. An index outside 1..6 leaves all six boxes unchecked,
        // while MainActivity falls back to the first color for the same value.
        switch (getSharedPreferences("Data", Context.MODE_PRIVATE).getInt("index_color", 1)) {
            case 1:
                color1CheckBox.setChecked(true);
                break;
            case 2:
                color2CheckBox.setChecked(true);
                break;
            case 3:
                color3CheckBox.setChecked(true);
                break;
            case 4:
                color4CheckBox.setChecked(true);
                break;
            case 5:
                color5CheckBox.setChecked(true);
                break;
            case 6:
                color6CheckBox.setChecked(true);
                break;
        }
        // Every box gets its own code, 0 through 12, each used once. The color boxes take 11, 12,
        // 0, 1, 2 and 3 in that order, so a code does not equal the color's number.
        easyKeyboardCheckBox.setOnClickListener(new SettingsClickListener(this, 4));
        autoNextCheckBox.setOnClickListener(new SettingsClickListener(this, 5));
        autoNextEmptyCheckBox.setOnClickListener(new SettingsClickListener(this, 6));
        skipRightCharCheckBox.setOnClickListener(new SettingsClickListener(this, 7));
        orientationMethodCheckBox.setOnClickListener(new SettingsClickListener(this, 8));
        soundRightCheckBox.setOnClickListener(new SettingsClickListener(this, 9));
        soundWinCheckBox.setOnClickListener(new SettingsClickListener(this, 10));
        color1CheckBox.setOnClickListener(new SettingsClickListener(this, 11));
        color2CheckBox.setOnClickListener(new SettingsClickListener(this, 12));
        color3CheckBox.setOnClickListener(new SettingsClickListener(this, 0));
        color4CheckBox.setOnClickListener(new SettingsClickListener(this, 1));
        color5CheckBox.setOnClickListener(new SettingsClickListener(this, 2));
        color6CheckBox.setOnClickListener(new SettingsClickListener(this, 3));
    }
}
