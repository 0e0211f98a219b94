// Stand-in for the ad service's mediation adapter creator (the ad service is not served here);
// no adapter is made here.
package com.google.android.gms.internal.ads;

public final class ll {
}
