// Stand-in for the ad service's request builder (the ad service is not served here).
package adrequest;

public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
