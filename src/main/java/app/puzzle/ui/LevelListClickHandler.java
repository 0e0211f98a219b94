/*
 * Serves two hosts through one AppCompatActivity field: onLevelClick treats it as
 * LevelListActivity and i treats it as MainActivity, so each method throws ClassCastException if
 * called for the other host. When a consent form arrives, i reads the stored consent_status and,
 * for status 2, shows the form full-screen in a dialog or, if that cannot happen, falls back to
 * PrivacyOptionsPresenter, which calls MainActivity.loadConsentForm.
 */
package app.puzzle.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b4.q0_2;
import b4.r0_2;

import com.drametro.minicrosswordpuzzle.LevelItemActivity;
import com.drametro.minicrosswordpuzzle.LevelListActivity;
import com.drametro.minicrosswordpuzzle.MainActivity;

/**
 * Handles level-row clicks for LevelListActivity and consent forms for MainActivity; activity
 * is cast to whichever one applies.
 */
public final class LevelListClickHandler implements g5.d_2, LevelClickListener {
	
	public final AppCompatActivity activity;
	
	public LevelListClickHandler(AppCompatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void i(b4.i_2 consentForm) {
		MainActivity activity = (MainActivity) this.activity;
		
        r0_2 consentManager = activity.consentInformation;
        boolean isInitialized;
        // The flag e is read while holding the monitor of d; before it is set the status counts as
        // 0, so nothing is shown.
        synchronized (consentManager.d) {
            isInitialized = consentManager.e;
        }

		// consent status 2: the form has to be shown
		if ((isInitialized ? consentManager.a.b.getInt("consent_status", 0) : 0) == 2) {
		    PrivacyOptionsPresenter privacyOptionsPresenter = new PrivacyOptionsPresenter(this);
		
        // Must run on the main thread; otherwise IllegalStateException is thrown before any form
        // state changes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }

        // compareAndSet on h lets only the first caller show this form; later callers take the
        // error path, with the message chosen by l, and then reach showPrivacyOptions below.
        if (!consentForm.h.compareAndSet(false, true)) {
		    String string;
            if (consentForm.l) {
                string = "Privacy options form is being loading. Please try again later.";
            } else {
                string = "ConsentForm#show can only be invoked once.";
			}
            new q0_2(string, 3).a();
        } else { 
            b4.g_2 consentFormClient = new b4.g_2(consentForm, activity);
            consentForm.a.registerActivityLifecycleCallbacks(consentFormClient);
            consentForm.k.set(consentFormClient);
            consentForm.b.a = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(consentForm.g);
            // Not cancelable, so the back key does not dismiss the form.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window == null) {
			    new q0_2("Activity with null windows is passed in.", 3).a();
            } else {			
			// The translucent dialog covers the whole window.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            consentForm.j.set(privacyOptionsPresenter);
            dialog.show();
            consentForm.f = dialog;
            consentForm.g.a("UMP_messagePresented", "");	
			// Returning here skips the fallback; only a shown dialog ends the method early.
			return;
			}
			}
			
			// Reached after either failure path above, e.g. a second call with status 2 builds the
			// "can only be invoked once" error and then asks MainActivity to load the form.
			privacyOptionsPresenter.showPrivacyOptions();
		}
	}
	
	@Override
	public void onLevelClick(int position) {
		LevelListActivity listActivity = (LevelListActivity) this.activity;
		
			Integer levelNumber = ((LevelItem) listActivity.levelItems.get(position)).levelNumber;
			// Only type 1 rows open; the level number goes to LevelItemActivity as KEY_INDEX, and
			// any other type shows a short "Level Locked" toast.
			if (((LevelItem) listActivity.levelItems.get(position)).type == 1) {
				Intent intent = new Intent(listActivity, LevelItemActivity.class);
				intent.putExtra("KEY_INDEX", levelNumber);
				listActivity.startActivity(intent);
			} else {
				Toast.makeText(listActivity.getApplicationContext(), "Level Locked", Toast.LENGTH_SHORT).show();
			}	
	}
}
