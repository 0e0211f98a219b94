package androidx.activity;

import adrequest.RequestBuilder;

import ads.BannerView;
import ads.LoadRequest;

import app.puzzle.ui.BannerCollapseListener;

import com.drametro.minicrosswordpuzzle.GameActivity;

/**
 * Posted to adViewContainer: makes the banner, puts it in the container and loads it.
 */
public final class j_2 implements Runnable {

    public final int actionCode;
    public final GameActivity gameActivity;

    public j_2(int actionCode, GameActivity gameActivity) {
        this.actionCode = actionCode;
        this.gameActivity = gameActivity;
    }

    @Override
    public void run() {
        gameActivity.bannerAdView = new BannerView(gameActivity, gameActivity.bannerAdUnit, gameActivity.getAdSize());
        gameActivity.bannerAdView.setAdListener(new BannerCollapseListener(gameActivity));
        gameActivity.adViewContainer.addView(gameActivity.bannerAdView);
        gameActivity.bannerAdView.loadAd(new LoadRequest(new RequestBuilder(11)));
    }
}
