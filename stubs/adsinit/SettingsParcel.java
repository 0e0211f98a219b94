// Stand-in for the ad service's request configuration parcel (the ad service is not served here).
package adsinit;

import ads.RequestSettings;

public final class SettingsParcel {
    public final int primaryTag;
    public final int secondaryTag;

    public SettingsParcel(RequestSettings settings) {
        primaryTag = settings.primaryTag;
        secondaryTag = settings.secondaryTag;
    }
}
