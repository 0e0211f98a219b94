/*
 * Static screen whose only work is inflating the activity_about layout when it is created; it
 * holds no state and reads nothing.
 */
package com.drametro.minicrosswordpuzzle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the game's name and how to play.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
