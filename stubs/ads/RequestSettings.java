// Stand-in for the ad service's request configuration (the ad service is not served here);
// -1 means a tag is not set.
package ads;

public final class RequestSettings {
    public int primaryTag = -1;
    public int secondaryTag = -1;
}
