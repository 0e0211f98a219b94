// Stand-in for the ad service's ad listener (the ad service is not served here): d() is told
// when a banner collapses.
package s2;

public abstract class c_2 {
    public void d() {
    }
}
