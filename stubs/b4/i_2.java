// Stand-in for the consent service's consent form (the consent service is not served here): a()
// loads it at once; shown, it has a short text and a consent button that stores 3 in
// consent_status, closes the form and tells the dismiss listener in j.
package b4;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.puzzle.ui.PrivacyOptionsPresenter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class i_2 {
    public final Application a;
    public final k_2 b;
    public Dialog f;
    public final FormView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<PrivacyOptionsPresenter> j = new AtomicReference<>();
    public final AtomicReference<g_2> k = new AtomicReference<>();
    public boolean l;
    private final SharedPreferences preferences;

    public i_2(c_2 consent, k_2 form) {
        this.a = consent.application;
        this.b = form;
        this.preferences = consent.b;
        this.g = new FormView(a);
    }

    /**
     * failureListener is never called, so loading never fails in this stub, unlike the real
     * consent form, which can report a load error to that listener.
     */
    public void a(g5.d_2 successListener, g5.c_2 failureListener) {
        successListener.i(this);
    }

    void close() {
        if (f != null) {
            f.dismiss();
        }
        g_2 client = k.getAndSet(null);
        if (client != null) {
            a.unregisterActivityLifecycleCallbacks(client);
        }
    }

    public final class FormView extends LinearLayout {
        public final Button consentButton;

        FormView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundColor(Color.WHITE);
            TextView text = new TextView(context);
            text.setTextColor(Color.BLACK);
            text.setText("This app asks for your consent to use your data for ads.");
            addView(text);
            consentButton = new Button(context);
            consentButton.setText("Consent");
            consentButton.setOnClickListener(view -> consent());
            addView(consentButton);
        }

        public void a(String event, String arguments) {
            Log.d("Consent", event + " " + arguments);
        }
    }

    private void consent() {
        preferences.edit().putInt("consent_status", 3).commit();
        close();
        PrivacyOptionsPresenter listener = j.getAndSet(null);
        if (listener != null) {
            listener.showPrivacyOptions();
        }
    }
}
