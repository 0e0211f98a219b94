// Stand-in for the consent service's request runner (the consent service is not served here);
// e is its background Executor.
package v1;

import java.util.concurrent.Executor;

public final class k_2 {
    public final Object e;

    public k_2(Executor e) {
        this.e = e;
    }
}
