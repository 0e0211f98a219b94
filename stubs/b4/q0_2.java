// Stand-in for the consent service's error (the consent service is not served here); a() logs it.
package b4;

import android.util.Log;

public final class q0_2 {
    public final String message;
    public final int code;

    public q0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void a() {
        Log.w("Consent", code + ": " + message);
    }
}
