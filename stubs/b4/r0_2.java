// Stand-in for the consent service's consent information (the consent service is not served
// here): e, read under the lock d, says a request was made; a.b holds consent_status; b runs the
// request.
package b4;

public final class r0_2 {
    public final Object d = new Object();
    public boolean e;
    public final c_2 a;
    public final v1.k_2 b;

    public r0_2(c_2 a, v1.k_2 b) {
        this.a = a;
        this.b = b;
    }
}
