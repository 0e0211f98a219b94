/*
 * Robolectric tests of the main menu in MainActivity. A controller is built and set up for each
 * test, and click taps a view by id and returns the intent it started, or null. Changes made by
 * other screens or by buttons are checked after controller.pause().resume(), since the menu shows
 * them once it resumes. assertMenuColour walks the button column that holds playButton and checks
 * each button's text colour and background drawable.
 */
package com.drametro.minicrosswordpuzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import util.GameUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test object for each test, so every test gets its own freshly set up
     * MainActivity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertMenuColour(int colour, int background) {
        // The buttons are reached through playButton's parent, so the order of views in that
        // layout decides which children are cast to Button.
        ViewGroup menu = (ViewGroup) main.playButton.getParent();
        for (int i = 1; i < menu.getChildCount(); i++) { // the ten buttons
            Button b = (Button) menu.getChildAt(i);
            assertEquals(main.getColor(colour), b.getCurrentTextColor());
            // Colour is checked two ways: the text colour resolved through getColor, and the
            // background's drawable resource.
            assertEquals(background, shadowOf(b.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void colourChosenInSettingsShowsOnMenu() {
        // Colour 1 with button_background_1 is what the menu shows before any choice is stored.
        assertMenuColour(R.color.colorSelect1, R.drawable.button_background_1);
        // Checking the fourth colour box in a separate SettingActivity stores the choice; the menu
        // is checked again only after it pauses and resumes.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.cb_color_4).performClick();
        controller.pause().resume();
        assertMenuColour(R.color.colorSelect4, R.drawable.button_background_4);
    }

    @Test
    public void setMaxShowsRandomButtonAndResetStoresLevelOne() {
        // The random button starts hidden.
        assertEquals(View.GONE, main.playRandomButton.getVisibility());
        click(R.id.setmax_button);
        controller.pause().resume();
        // Visibility is checked only after a pause and resume following the set max tap.
        assertEquals(View.VISIBLE, main.playRandomButton.getVisibility());
        click(R.id.reset_button);
        // Reset leaves 1 as the last level stored through GameUtils.
        assertEquals(1, (int) GameUtils.getLastLevel(main));
    }

    @Test
    public void buttonsOpenTheirScreensAndIntents() {
        assertEquals(LevelListActivity.class.getName(), click(R.id.play_button).getComponent().getClassName());
        Intent random = click(R.id.play_random_button);
        assertEquals(GameActivity.class.getName(), random.getComponent().getClassName());
        int level = random.getIntExtra("KEY_LEVEL", 0);
        // A missing extra would give the default 0 and fail the 1 to 260 range check.
        assertTrue(level >= 1 && level <= 260);
        Intent about = click(R.id.about_button);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Building AboutActivity from the intent that the menu started checks that this screen
        // starts without throwing.
        Robolectric.buildActivity(AboutActivity.class, about).setup();
        assertEquals(SettingActivity.class.getName(), click(R.id.setting_button).getComponent().getClassName());
        assertEquals("market://details?id=" + main.getPackageName(), click(R.id.saran_button).getDataString());
        // Share starts a chooser, and its EXTRA_INTENT carries the send intent with the text.
        Intent share = click(R.id.bagi_button).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Let install Mini Crossword Puzzle. I like the game. https://play.google.com/store/apps/details?id="
                + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.exit_button);
        // Exit finishes the menu instead of starting a screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherAppsPopupOpensListingsAndCloses() {
        // Other apps shows popupDialog over the menu; each of its three links starts a market URI,
        // and btnclose dismisses the dialog.
        click(R.id.other_button);
        assertTrue(main.popupDialog.isShowing());
        int[] links = {R.id.link_playstore_1, R.id.link_playstore_2, R.id.link_playstore_3};
        String[] apps = {"englishquotescrossword", "englishspanishcrossword", "crosswordenglishchinese"};
        for (int i = 0; i < 3; i++) {
            main.popupDialog.findViewById(links[i]).performClick();
            assertEquals("market://details?id=com.example." + apps[i],
                    shadowOf(main).getNextStartedActivity().getDataString());
        }
        main.popupDialog.findViewById(R.id.btnclose).performClick();
        assertFalse(main.popupDialog.isShowing());
    }
}
