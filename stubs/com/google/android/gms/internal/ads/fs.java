// Stand-in for the ad service's size constants (the ad service is not served here).
package com.google.android.gms.internal.ads;

public final class fs {
    public static final hv0 b = new hv0();
}
