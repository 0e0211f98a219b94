// Stand-in for the consent service's info-update request (the consent service is not served
// here): on the background executor it answers 2 (required) unless consent_status is 3, stores
// it, makes a form available and tells the success listener on the main thread.
package k0;

import android.app.Activity;
import android.content.SharedPreferences;

import b4.c_2;
import b4.j_2;
import b4.k_2;
import b4.x_2;

public final class o1_2 implements Runnable {
    public final v1.k_2 runner;
    public final Activity activity;
    public final g5.b_2 params;
    public final g5.c_2 failureListener;
    public final Runnable successListener;
    public final int kind;

    public o1_2(v1.k_2 runner, Activity activity, g5.b_2 params, g5.c_2 failureListener,
            Runnable successListener, int kind) {
        this.runner = runner;
        this.activity = activity;
        this.params = params;
        this.failureListener = failureListener;
        this.successListener = successListener;
        this.kind = kind;
    }

    @Override
    public void run() {
        c_2 consent = c_2.a(activity);
        SharedPreferences preferences = consent.b;
        if (preferences.getInt("consent_status", 0) != 3) {
            preferences.edit().putInt("consent_status", 2).commit();
        }
        ((j_2) consent.e.f()).b.set(new k_2());
        x_2.a.post(successListener);
    }
}
