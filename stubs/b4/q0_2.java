// Stand-in for the consent service's error (the consent service is not served here): a() logs it
// and gives it as the error that failure listeners take (dn0, carrying its code and message).
package b4;

import android.util.Log;

import com.google.android.gms.internal.ads.dn0;

public final class q0_2 {
    public final String message;
    public final int code;

    public q0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public dn0 a() {
        String text = code + ": " + message;
        Log.w("Consent", text);
        dn0 error = new dn0(null);
        error.i(text);
        return error;
    }
}
