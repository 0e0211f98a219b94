// Stand-in for the ad service's logger (the ad service is not served here): writes to Log.
package adlog;

import android.util.Log;

public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
