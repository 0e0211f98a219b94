// Stand-in for the ad service's load request (the ad service is not served here).
package ads;

import adrequest.RequestBuilder;

public final class LoadRequest {
    public final RequestBuilder builder;

    public LoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
