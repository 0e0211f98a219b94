// Stand-in for the ad service's load error (the ad service is not served here); c is its message.
package s2;

public final class l_2 {
    public final Object c;

    public l_2(String message) {
        this.c = message;
    }
}
