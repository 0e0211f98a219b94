// Stand-in for the consent service's form loader (the consent service is not served here): b
// holds the available form, a makes form builders.
package b4;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    public final AtomicReference<k_2> b = new AtomicReference<>();
    public final n0_2 a;

    public j_2(n0_2 a) {
        this.a = a;
    }
}
