// Stand-in for the consent service's form builder (the consent service is not served here): s
// is the consent component, t the form to build.
package com.google.android.gms.internal.measurement;

public final class n4 {
    public final Object s;
    public b4.k_2 t;

    public n4(b4.c_2 s) {
        this.s = s;
    }
}
