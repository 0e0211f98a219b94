// Stand-in for the consent service's provider (the consent service is not served here): f()
// gives what its supplier makes.
package b4;

import java.util.function.Supplier;

public final class n0_2 {
    private final Supplier<?> supplier;

    public n0_2(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public Object f() {
        return supplier.get();
    }
}
