/*
 * Shows four buttons that each open the store listing of a fixed package. It tries the market
 * scheme first and uses the https store page when no activity handles that scheme. onCreate routes
 * all four buttons to one onClick, which picks the package by view ID and calls openStoreListing.
 * The helpers match MainActivity's methods of the same names.
 */
package com.drametro.minicrosswordpuzzle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class OtherActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);

        Button other_0 = findViewById(R.id.other_0_button);
        other_0.setOnClickListener(this);
        Button other_1 = findViewById(R.id.other_1_button);
        other_1.setOnClickListener(this);
        Button other_2 = findViewById(R.id.other_2_button);
        other_2.setOnClickListener(this);
        Button other_3 = findViewById(R.id.other_3_button);
        other_3.setOnClickListener(this);
    }

    /**
     * If the market-scheme start throws ActivityNotFoundException, the https form of the same id
     * is started; a failure there propagates to the caller.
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
    /**
     * Each of the four button IDs maps to one hard-coded package id; any other ID is ignored.
     */
    @Override
    public void onClick(View v) {
        String targetPackage;
        switch (v.getId()) {
            case R.id.other_0_button:
                targetPackage = "com.drametro.englishspanishcrossword";
                openStoreListing(targetPackage);
                break;
            case R.id.other_1_button:
                targetPackage = "com.drametro.ttspintarindonesia";
                openStoreListing(targetPackage);
                break;
            case R.id.other_2_button:
                targetPackage = "com.drametro.ttsasahotak";
                openStoreListing(targetPackage);
                break;
            case R.id.other_3_button:
                targetPackage = "com.drametro.crosswordenglishchinese";
                openStoreListing(targetPackage);
                break;
            default:
                // Unknown ID.
                break;
        }
    }
}
