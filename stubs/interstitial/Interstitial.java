// Stand-in for the ad service's interstitial ad (the ad service is not served here): it loads at
// once and shows a plain placeholder dialog.
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import ads.LoadRequest;

public class Interstitial {
    public final String adUnitId;
    public Dialog shown;

    public Interstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadRequest request, c3.b_2 callback) {
        callback.h(new Interstitial(adUnitId));
    }

    public void show(Activity activity) {
        shown = new Dialog(activity);
        shown.setTitle("Ad");
        shown.show();
    }
}
