// Stand-in for the consent service's error (the consent service is not served here): a() logs it
// and gives it back as the error that failure listeners take.
package b4;

import android.util.Log;

public final class q0_2 {
    public final String message;
    public final int code;

    public q0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public q0_2 a() {
        Log.w("Consent", code + ": " + message);
        return this;
    }
}
