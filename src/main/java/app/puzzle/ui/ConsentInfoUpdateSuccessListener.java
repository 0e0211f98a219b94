/*
 * Runnable for a successful consent-info update. Its only work is asking MainActivity to load the
 * consent form, so loading the form always follows a successful update.
 */
package app.puzzle.ui;

import com.drametro.minicrosswordpuzzle.MainActivity;

/**
 * The success listener of the consent-info request: loads the consent form.
 */
public final class ConsentInfoUpdateSuccessListener implements Runnable {

    public final MainActivity mainActivity;

    public ConsentInfoUpdateSuccessListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.loadConsentForm();
    }
}
