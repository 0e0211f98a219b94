/*
 * Robolectric tests of GameActivity's ad paths: the reward dialog behind the ads and help buttons,
 * the interstitial after a won level, and the banner on a full start. Boards come from
 * BoardSetup.open. After a dialog button is pressed, the main looper is idled so that posted
 * callbacks, such as the reward and the next ad load, run before the asserts.
 */
package com.drametro.minicrosswordpuzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import adsinit.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Clicks a view by id and returns the newest dialog, which the click is expected to have
     * shown.
     */
    private static AlertDialog tap(GameActivity game, int id) {
        game.findViewById(id).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Idling runs what the click posted to the main looper, such as the reward callback.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardDialogsGiveHelpsAndLoadTheNextAd() throws Exception {
        GameActivity game = BoardSetup.open(1);
        Object firstAd = game.rewardedAd;
        // Accepting the ads dialog leaves helpUsed at 6 and the help text at 40, the starting
        // count plus the 25 of the reward. A new rewarded ad object replaces the used one.
        press(tap(game, R.id.button_icon_ads), DialogInterface.BUTTON_POSITIVE);
        assertEquals(6, game.helpUsed.intValue());
        assertEquals("40", BoardSetup.help(game).getText().toString());
        assertNotNull(game.rewardedAd);
        assertNotSame(firstAd, game.rewardedAd);

        // With no helps left, the help button offers the reward instead of revealing a letter;
        // accepting it gives helpUsed 12 and a count of 0 + 25.
        game.helpCount = 0;
        AlertDialog offer = tap(game, R.id.button_icon_help);
        assertTrue(message(offer).startsWith("Your all help character has been used."));
        press(offer, DialogInterface.BUTTON_POSITIVE);
        assertEquals(12, game.helpUsed.intValue());
        assertEquals("25", BoardSetup.help(game).getText().toString());

        // Without a loaded ad, the ads button only shows the not-available message.
        game.rewardedAd = null;
        assertTrue(message(tap(game, R.id.button_icon_ads)).startsWith("Reward program is not accesible yet"));
    }

    @Test
    public void returnFromAWonLevelShowsTheInterstitial() throws Exception {
        GameActivity game = BoardSetup.open(1);
        // Each column is cloned so that editing playerGrid leaves answerGrid intact; clearing
        // [0][0] leaves C as the only missing letter.
        for (int i = 0; i < game.gridSize; i++) {
            game.playerGrid[i] = game.answerGrid[i].clone();
        }
        game.playerGrid[0][0] = "";
        BoardSetup.typeLetter(game, "C");
        AlertDialog win = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(win).startsWith("You win level : #1"));
        Button positive = win.getButton(DialogInterface.BUTTON_POSITIVE);
        // Return may sit in the positive or the negative slot, so the test presses whichever holds
        // it.
        press(win, positive.getText().toString().equals("Return") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        // The interstitial's shown dialog must be both open and the newest one.
        assertTrue(game.interstitialAd.shown.isShowing());
        assertSame(game.interstitialAd.shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void programStartRunsTheAdCodeAndTheBannerCollapses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("KEY_LEVEL", 1);
        // setup() runs the whole start-up, unlike the create() in BoardSetup, so the ad start-up
        // code runs too.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, ad initialization is done and its listener list has been emptied.
        assertTrue(SettingManager.getInstance().initialized);
        assertTrue(SettingManager.getInstance().listeners.isEmpty());

        assertSame(game.bannerAdView, game.adViewContainer.getChildAt(0));
        // The padding under the banner starts above 0, and a click on the banner must bring it
        // down to 0.
        assertTrue(game.findViewById(R.id.adView_padding).getLayoutParams().height > 0);
        game.bannerAdView.performClick();
        assertEquals(0, game.findViewById(R.id.adView_padding).getLayoutParams().height);
    }
}
