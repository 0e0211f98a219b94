// Stand-in for the ad service's rewarded ad (the ad service is not served here): it loads at
// once; shown, it opens the same placeholder dialog as the interstitial and reports the reward
// to its listener.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.LoadRequest;

import interstitial.Interstitial;

public final class gq extends Interstitial {

    public gq(String adUnitId) {
        super(adUnitId);
    }

    public static void a(Context context, String adUnitId, LoadRequest request, c3.b_2 callback) {
        callback.h(new gq(adUnitId));
    }

    public void b(Activity activity, Runnable rewardListener) {
        show(activity);
        rewardListener.run();
    }
}
