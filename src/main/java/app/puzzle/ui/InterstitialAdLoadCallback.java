/*
 * Keeps GameActivity.interstitialAd in step with loading: h stores the loaded object cast to
 * Interstitial, and g sets it to null so the activity does not keep an old ad after a failed load.
 */
package app.puzzle.ui;

import com.drametro.minicrosswordpuzzle.GameActivity;

import interstitial.Interstitial;

public final class InterstitialAdLoadCallback extends c3.b_2{

	public final GameActivity gameActivity; 
	
	public InterstitialAdLoadCallback(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
	}
	
	@Override
	public void h(Object interstitialAd) {
		gameActivity.interstitialAd = (Interstitial) interstitialAd;
	}

	@Override
	public void g(s2.l_2 loadAdError) {
		gameActivity.interstitialAd = null;
	}
	
}
