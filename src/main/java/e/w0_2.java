package e;

import com.drametro.minicrosswordpuzzle.MainActivity;

/**
 * The success listener of the consent-info request: loads the consent form.
 */
public final class w0_2 implements Runnable {

    public final int actionCode;
    public final MainActivity mainActivity;

    public w0_2(int actionCode, MainActivity mainActivity) {
        this.actionCode = actionCode;
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.loadConsentForm();
    }
}
