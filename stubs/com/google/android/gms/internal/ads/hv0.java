// Stand-in for an ad service size constant's type (the ad service is not served here).
package com.google.android.gms.internal.ads;

public final class hv0 {
}
