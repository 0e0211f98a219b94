/*
 * Runs the app's start screen. onCreate wires all ten menu buttons to the one onClick handler and
 * starts a consent-information request, onResume restyles every button from stored preferences,
 * and onClick maps each button ID to a screen launch, a stored-level change, a store or share
 * intent, or a popup dialog. The background and text color fields filled in onResume are reused by
 * the popup built in onClick, so styling there relies on onResume having run first.
 * loadConsentForm must be called on the main thread. The store helpers all build a "?id=" URL and
 * try the market scheme before the https form.
 */
package com.drametro.minicrosswordpuzzle;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.l4_2;

import app.puzzle.ui.ConsentInfoUpdateSuccessListener;
import app.puzzle.ui.ConsentUpdateListener;
import app.puzzle.ui.LevelListClickHandler;
import app.puzzle.ui.PromoDialogListener;

import b4.c_2;
import b4.i_2;
import b4.j_2;
import b4.k_2;
import b4.n0_2;
import b4.q0_2;
import b4.r0_2;

import com.google.android.gms.internal.measurement.n4;
import com.google.firebase.analytics.FirebaseAnalytics;

import g5.b_2;

import java.util.Random;
import java.util.concurrent.Executor;

import k0.o1_2;

import util.GameUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public Button playButton;
    public Button playRandomButton;
    public Button aboutButton;
    public Button exitButton;
    public Button settingButton;
    public Button shareButton;
    public Button suggestionButton;
    public Button otherAppsButton;
    public Button resetButton;
    public Button setMaxButton;
    /**
     * Set in onCreate from c_2.a(this).h.f(); it is the same instance whose lock d is taken and
     * whose runner b starts the update request.
     */
    public r0_2 consentInformation;
    /**
     * A resolved color value, not a resource ID, chosen in onResume from the stored index; the
     * popup's close button also uses it.
     */
    public int buttonTextColor;
    /**
     * Drawable resource ID from GameUtils, applied to every button and to the popup's close button
     * and link rows; it stays null until the first onResume.
     */
    public Integer buttonBackground;

    /**
     * Created once here and reused on every tap of the other-apps button, which resets its content
     * view before each show.
     */
    public Dialog popupDialog;

    /**
     * Every button field must be found here before onResume runs, since onResume dereferences all
     * ten of them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The returned instance isn't kept; the call only obtains the analytics instance for this
        // context.
        FirebaseAnalytics.getInstance(this);

        this.popupDialog = new Dialog(this);

        // Get the play button.
        this.playButton = findViewById(R.id.play_button);
        this.playButton.setOnClickListener(this);
        this.playRandomButton = findViewById(R.id.play_random_button);
        this.playRandomButton.setOnClickListener(this);
        this.aboutButton = findViewById(R.id.about_button);
        this.aboutButton.setOnClickListener(this);
        this.exitButton = findViewById(R.id.exit_button);
        this.exitButton.setOnClickListener(this);
        this.settingButton = findViewById(R.id.setting_button);
        this.settingButton.setOnClickListener(this);
        this.shareButton = findViewById(R.id.bagi_button);
        this.shareButton.setOnClickListener(this);
        this.suggestionButton = findViewById(R.id.saran_button);
        this.suggestionButton.setOnClickListener(this);
        this.otherAppsButton = findViewById(R.id.other_button);
        this.otherAppsButton.setOnClickListener(this);
        this.resetButton = findViewById(R.id.reset_button);
        this.resetButton.setOnClickListener(this);

        this.setMaxButton = findViewById(R.id.setmax_button);
        this.setMaxButton.setOnClickListener(this);

        // Field a is set to false on the builder before the b_2 constructor takes it, so the order
        // of these two steps matters for what params carries.
        b_2 paramsBuilder = new b_2();
        paramsBuilder.a = false;
        b_2 params = new b_2(paramsBuilder);
        r0_2 consentInformation = (r0_2) c_2.a(this).h.f();
        this.consentInformation = consentInformation;
        ConsentUpdateListener consentUpdateListener = new ConsentUpdateListener(this);

        ConsentInfoUpdateSuccessListener consentInfoUpdateSuccessListener = new ConsentInfoUpdateSuccessListener(this);

        // Field e is written while holding the monitor of the object in d, not unguarded; after
        // that the request is handed to the executor stored in the runner's field e.
        synchronized (consentInformation.d) {
            consentInformation.e = true;
        }
        // Request the consent information update on the background executor
        v1.k_2 requestRunner = consentInformation.b;
        ((Executor) requestRunner.e).execute(new o1_2(requestRunner, this, params,
                consentUpdateListener, consentInfoUpdateSuccessListener, 3));
    }

    /**
     * Returns nothing. The failure callback receives an error when no form exists; otherwise both
     * callbacks, each built around this activity, are passed to a(...) on the loaded object.
     */
    public final void loadConsentForm() {
        LevelListClickHandler callBackSuccess = new LevelListClickHandler(this);
        ConsentUpdateListener callBackFailure = new ConsentUpdateListener(this);

        j_2 formLoader = (j_2) c_2.a(this).e.f();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // The form is read from the loader's field b at call time and may be null.
        k_2 form = (k_2) formLoader.b.get();
        // With no form available, nothing is shown and the error goes to the failure callback.
        if (form == null) {
            callBackFailure.b(new q0_2("No available form can be built.", 3).a());
        } else {
            // The builder from field a gets the form in field t before an l4_2 is made from the
            // builder's s and the same form.
            n4 formBuilder = (n4) formLoader.a.f();
            formBuilder.t = form;
            ((i_2) ((n0_2) new l4_2((c_2) formBuilder.s, form).v).f()).a(callBackSuccess, callBackFailure);
        }
    }

    /**
     * Runs on every return to this screen, so a background, color index or last level stored while
     * another activity was on top takes effect here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Check the preferences and reflect any changes to the views.
        buttonBackground = GameUtils.getButtonBackground(this);
        Resources resources = getApplication().getResources();

        // Load color index from shared preferences
        SharedPreferences prefs = getSharedPreferences("Data", Context.MODE_PRIVATE);
        int colorIndex = prefs.getInt("index_color", 1);

        // Set button text color based on selected index
        switch (colorIndex) {
            // default sits above case 1 and falls into it. A missing key (read as 1) or any index
            // outside 1..6, such as 0 or 7, gives colorSelect1.
            default:
            case 1:
                buttonTextColor = resources.getColor(R.color.colorSelect1);
                break;
            case 2:
                buttonTextColor = resources.getColor(R.color.colorSelect2);
                break;
            case 3:
                buttonTextColor = resources.getColor(R.color.colorSelect3);
                break;
            case 4:
                buttonTextColor = resources.getColor(R.color.colorSelect4);
                break;
            case 5:
                buttonTextColor = resources.getColor(R.color.colorSelect5);
                break;
            case 6:
                buttonTextColor = resources.getColor(R.color.colorSelect6);
                break;
        }
        // All ten buttons get the same background and text color; a button added to the layout has
        // to be listed here too to match.
        this.playButton.setBackgroundResource(buttonBackground);
        this.playRandomButton.setBackgroundResource(buttonBackground);
        this.aboutButton.setBackgroundResource(buttonBackground);
        this.exitButton.setBackgroundResource(buttonBackground);
        this.settingButton.setBackgroundResource(buttonBackground);
        this.suggestionButton.setBackgroundResource(buttonBackground);
        this.shareButton.setBackgroundResource(buttonBackground);
        this.resetButton.setBackgroundResource(buttonBackground);
        this.setMaxButton.setBackgroundResource(buttonBackground);
        this.otherAppsButton.setBackgroundResource(buttonBackground);
        this.playButton.setTextColor(buttonTextColor);
        this.playRandomButton.setTextColor(buttonTextColor);
        this.aboutButton.setTextColor(buttonTextColor);
        this.exitButton.setTextColor(buttonTextColor);
        this.settingButton.setTextColor(buttonTextColor);
        this.suggestionButton.setTextColor(buttonTextColor);
        this.shareButton.setTextColor(buttonTextColor);
        this.resetButton.setTextColor(buttonTextColor);
        this.setMaxButton.setTextColor(buttonTextColor);
        this.otherAppsButton.setTextColor(buttonTextColor);
        Integer lastLevel = GameUtils.getLastLevel(this);
        Integer maxLevel = GameUtils.getMaxLevel();

        // The random button is shown once the last level reaches the max level. This method only
        // makes it visible and never hides it.
        if (lastLevel >= maxLevel) {
            this.playRandomButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the clicked view's ID. Each of the ten buttons wired in onCreate has its own
     * case, and any other ID falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {

        Intent intentToStartActivity;
        switch (v.getId()) {
            case R.id.play_button:
                // Play: launch the LevelListActivity
                intentToStartActivity = new Intent(this, LevelListActivity.class);
                startActivity(intentToStartActivity);
                break;
            case R.id.play_random_button:
                // Example: a max level of 5 gives nextInt(5) in 0..4, so rand is 1..5; level 0 is
                // never chosen.
                int batas_random = GameUtils.getMaxLevel();
                Random rd = new Random();
                // nextInt(max) + 1 returns 1..max, each level equally likely. nextInt throws if
                // max is 0 or less.
                int rand = rd.nextInt(batas_random) + 1;
                // Random: launch the random Activity
                intentToStartActivity = new Intent(this, GameActivity.class);
                // The level goes to GameActivity as an int extra under KEY_LEVEL, so the reader
                // must use the same key.
                intentToStartActivity.putExtra("KEY_LEVEL", rand);
                startActivity(intentToStartActivity);
                break;
            case R.id.about_button:
                // Play: launch the AboutActivity
                intentToStartActivity = new Intent(this, AboutActivity.class);
                startActivity(intentToStartActivity);
                break;
            // Only the stored last level changes; no view is restyled or hidden here.
            case R.id.reset_button:
                GameUtils.setLastLevel(this, 1);
                break;
            // The value stored is whatever getMaxLevel returns at tap time, the same call onResume
            // compares against.
            case R.id.setmax_button:
                // The max level, 20 × 13 = 260, is stored as the last level.
                GameUtils.setLastLevel(this, GameUtils.getMaxLevel());
                break;
            case R.id.setting_button:
                // Play: launch the SettingActivity
                intentToStartActivity = new Intent(this, SettingActivity.class);
                startActivity(intentToStartActivity);
                break;
            case R.id.saran_button:
                try {
                    startActivity(createPlayStoreIntent("market://details"));
                } catch (ActivityNotFoundException anfe) {
                    // Google Play isn't installed, use the browser
                    startActivity(createPlayStoreIntent("https://play.google.com/store/apps/details"));
                }
                break;
            case R.id.exit_button:
                // Keluar dari Aplikasi
                finish();
                break;
            case R.id.bagi_button:
                // Sharing this app
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The link uses this app's own package name rather than a fixed string.
                Uri playStoreUri = Uri.parse(String.format("%s?id=%s", "https://play.google.com/store/apps/details", getPackageName()));
                String shared = "Let install Mini Crossword Puzzle. I like the game. " + playStoreUri.toString();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Mini Crossword Puzzle");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shared);
                // The chooser shows the app picker on each share, titled Share Using, instead of
                // going to a default share target.
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
                break;
            case R.id.other_button:
                // The content view is reset on each tap, so the views found below belong to the
                // fresh layout in the one dialog made in onCreate.
                popupDialog.setContentView(R.layout.activity_custom_popup_other);
                Button close = popupDialog.findViewById(R.id.btnclose);
                close.setBackgroundResource(buttonBackground);
                close.setTextColor(buttonTextColor);
                // Each listener gets this activity and a distinct code: 0 for the close button and
                // 1 to 3 for the three link rows.
                close.setOnClickListener(new PromoDialogListener(this, 0));
                LinearLayout other_1 = popupDialog.findViewById(R.id.link_playstore_1);
                other_1.setBackgroundResource(buttonBackground);
                other_1.setOnClickListener(new PromoDialogListener(this, 1));
                LinearLayout other_2 = popupDialog.findViewById(R.id.link_playstore_2);
                other_2.setBackgroundResource(buttonBackground);
                other_2.setOnClickListener(new PromoDialogListener(this, 2));
                LinearLayout other_3 = popupDialog.findViewById(R.id.link_playstore_3);
                other_3.setBackgroundResource(buttonBackground);
                other_3.setOnClickListener(new PromoDialogListener(this, 3));
                popupDialog.show();
                break;
            default:
                // Unknown ID.
                break;
        }
    }

    /**
     * Same URL shape and flags as createStoreIntent, but the id is this app's package. NO_HISTORY
     * keeps the opened screen off the back stack once it is left, and NEW_DOCUMENT with
     * MULTIPLE_TASK opens it in a new task on each launch.
     */
    public final Intent createPlayStoreIntent(String base) {
        // Construct "<base>?id=<this app's package>"
        Uri playStoreUri = Uri.parse(String.format("%s?id=%s", base, getPackageName()));
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, playStoreUri);
        playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return playStoreIntent;
    }

    /**
     * If starting the market-scheme intent throws ActivityNotFoundException, the https store page
     * for the same id is started. An exception from that second start is not caught.
     */
    public final void openStoreListing(String base) {
        Intent mainIntent;
        try {
            mainIntent = createStoreIntent("market://details", base);
            startActivity(mainIntent);
        } catch (ActivityNotFoundException anfe) {
            // Google Play isn't installed, use the browser
            mainIntent = createStoreIntent("https://play.google.com/store/apps/details", base);
            startActivity(mainIntent);
        }
    }

    public final Intent createStoreIntent(String marketType, String appId) {
        // Construct "<marketType>?id=<appId>"
        Uri playStoreUri = Uri.parse(String.format("%s?id=%s", marketType, appId));
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, playStoreUri);
        playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return playStoreIntent;
    }


}
