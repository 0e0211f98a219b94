// Stand-in for the consent service's request parameters and their builder (the consent service
// is not served here); a is the under-age tag.
package g5;

public final class b_2 {
    public boolean a;

    public b_2() {
    }

    public b_2(b_2 builder) {
        this.a = builder.a;
    }
}
