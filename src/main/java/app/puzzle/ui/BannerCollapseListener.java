/*
 * Collapses the ad padding area when callback d fires: it zeroes the height on the activity's
 * shared adPaddingParams object itself and reapplies it so the layout is recalculated.
 */
package app.puzzle.ui;

import android.view.ViewGroup;

import com.drametro.minicrosswordpuzzle.GameActivity;

public final class BannerCollapseListener extends s2.c_2 {
	
    public final GameActivity gameActivity;
	
	public BannerCollapseListener(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
	}
	
    @Override
    public void d() {
        ViewGroup.LayoutParams params = gameActivity.adPaddingParams;
        params.height = 0;
        gameActivity.adPaddingLayout.setLayoutParams(params);
    }
}
