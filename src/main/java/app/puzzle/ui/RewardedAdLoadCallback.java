/*
 * Keeps GameActivity.rewardedAd in step with loading: h stores the loaded object cast to gq, and g
 * logs the error's c field and sets the ad to null, so ActionDialogListener skips showing until a
 * later load succeeds.
 */
package app.puzzle.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.gq;
import com.drametro.minicrosswordpuzzle.GameActivity;

public final class RewardedAdLoadCallback extends c3.b_2 {
	
	public final GameActivity gameActivity;
	
	public RewardedAdLoadCallback(GameActivity gameActivity){
		this.gameActivity = gameActivity;
	}
	
	@Override
    public void g(s2.l_2 loadAdError) {
        // Handle the error.
        Log.d("TAG", (String) loadAdError.c);
        gameActivity.rewardedAd = null;
    }

    @Override
    public void h(Object ad) {
        gameActivity.rewardedAd = (gq) ad;
		Log.d("TAG", "Ad was loaded.");
    }

}
