/*
 * Leads from LevelListClickHandler back to its MainActivity: showPrivacyOptions reads the consent
 * flag under the same lock as the handler, then always calls loadConsentForm, whatever status is
 * stored.
 */
package app.puzzle.ui;

import b4.r0_2;

import com.drametro.minicrosswordpuzzle.MainActivity;

public final class PrivacyOptionsPresenter {
	
	public final LevelListClickHandler controller;
	
	public PrivacyOptionsPresenter(LevelListClickHandler controller) {
		this.controller = controller;		
	}

	public void showPrivacyOptions() {
		r0_2 consentManager = ((MainActivity) controller.activity).consentInformation;
		boolean isInitialized;
		synchronized (consentManager.d) {
			isInitialized = consentManager.e;
		}
		if (isInitialized) {
			consentManager.a.b.getInt("consent_status", 0);
		}
		
		((MainActivity) controller.activity).loadConsentForm();
	}

}
