// Stand-in for the consent service's available form (the consent service is not served here); a
// is the activity it is shown over.
package b4;

import android.app.Activity;

public final class k_2 {
    public Activity a;
}
