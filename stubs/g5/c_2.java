// Stand-in for the consent service's failure listener (the consent service is not served here).
package g5;

public interface c_2 {
    void b(b4.q0_2 error);
}
