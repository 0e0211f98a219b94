// Stand-in for the consent service's form-loaded listener (the consent service is not served
// here).
package g5;

public interface d_2 {
    void i(b4.i_2 form);
}
