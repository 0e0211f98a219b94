// Stand-in for the consent service's main-thread handler (the consent service is not served
// here).
package b4;

import android.os.Handler;
import android.os.Looper;

public final class x_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
