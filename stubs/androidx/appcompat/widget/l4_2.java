// Stand-in for the consent service's form factory (the consent service is not served here): v
// makes the form b4.i_2 for the available form.
package androidx.appcompat.widget;

public final class l4_2 {
    public final b4.n0_2 v;

    public l4_2(b4.c_2 consent, b4.k_2 form) {
        this.v = new b4.n0_2(() -> new b4.i_2(consent, form));
    }
}
