// Stand-in for the consent service's component (the consent service is not served here): one per
// application, holding the preferences b with consent_status, the consent information (h) and the
// form loader (e).
package b4;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executors;

public final class c_2 {
    private static c_2 instance;

    public final Application application;
    public final SharedPreferences b;
    public final n0_2 h;
    public final n0_2 e;

    private c_2(Application application) {
        this.application = application;
        this.b = application.getSharedPreferences("consent", Context.MODE_PRIVATE);
        v1.k_2 runner = new v1.k_2(Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "consent");
            thread.setDaemon(true);
            return thread;
        }));
        r0_2 information = new r0_2(this, runner);
        j_2 loader = new j_2(new n0_2(() -> new com.google.android.gms.internal.measurement.n4(this)));
        this.h = new n0_2(() -> information);
        this.e = new n0_2(() -> loader);
    }

    public static synchronized c_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new c_2(application);
        }
        return instance;
    }
}
