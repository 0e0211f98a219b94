// Stand-in for the consent service's failure listener (the consent service is not served here).
package g5;

import com.google.android.gms.internal.ads.dn0;

public interface c_2 {
    void b(dn0 error);
}
