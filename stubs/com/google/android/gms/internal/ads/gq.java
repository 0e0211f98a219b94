// Stand-in for the ad service's rewarded ad (the ad service is not served here): it loads at
// once; shown, it opens a plain placeholder dialog and reports the reward to its listener.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import ads.LoadRequest;

public final class gq {
    public final String adUnitId;
    public Dialog shown;

    public gq(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, LoadRequest request, c3.b_2 callback) {
        callback.h(new gq(adUnitId));
    }

    public void b(Activity activity, Runnable rewardListener) {
        shown = new Dialog(activity);
        shown.setTitle("Rewarded ad");
        shown.show();
        rewardListener.run();
    }
}
