// Stand-in for the ad service's load callback (the ad service is not served here): h gets the
// loaded ad, g the error.
package c3;

public abstract class b_2 {
    public abstract void h(Object ad);

    public abstract void g(s2.l_2 error);
}
