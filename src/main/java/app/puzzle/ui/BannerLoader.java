/*
 * Builds the banner ad view for GameActivity and stores it in bannerAdView. It attaches the
 * listener, adds the view to adViewContainer and starts the first load, in that order.
 */
package app.puzzle.ui;

import adrequest.RequestBuilder;

import ads.BannerView;
import ads.LoadRequest;

import com.drametro.minicrosswordpuzzle.GameActivity;

/**
 * Posted to adViewContainer: makes the banner, puts it in the container and loads it.
 */
public final class BannerLoader implements Runnable {

    public final GameActivity gameActivity;

    public BannerLoader(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void run() {
        gameActivity.bannerAdView = new BannerView(gameActivity, gameActivity.bannerAdUnit, gameActivity.getAdSize());
        gameActivity.bannerAdView.setAdListener(new BannerCollapseListener(gameActivity));
        gameActivity.adViewContainer.addView(gameActivity.bannerAdView);
        // The listener is set and the view added before loadAd, so events from this first load
        // reach a listener on a view that is already on screen.
        gameActivity.bannerAdView.loadAd(new LoadRequest(new RequestBuilder(11)));
    }
}
