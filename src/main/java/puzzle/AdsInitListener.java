/*
 * Logs one debug line under tag TAG when ad initialization reports completion; it changes no
 * state.
 */
package puzzle;

import android.util.Log;

/**
 * Told when the ad service has started.
 */
public final class AdsInitListener implements Runnable {

    @Override
    public void run() {
        Log.d("TAG", "Mobile ads initialized.");
    }
}
