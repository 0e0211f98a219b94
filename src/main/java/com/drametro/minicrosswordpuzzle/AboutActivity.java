package com.drametro.minicrosswordpuzzle;

import android.os.Bundle;

import e.n_2;

/**
 * Shows the game's name and how to play.
 */
public class AboutActivity extends n_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
