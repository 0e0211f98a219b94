// Stand-in for the ad service's banner view (the ad service is not served here): a plain grey
// placeholder that loads at once; a tap collapses it and tells its listener.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class BannerView extends TextView {
    public final String adUnitId;
    public final BannerDimensions adSize;
    public s2.c_2 adListener;

    public BannerView(Context context, String adUnitId, BannerDimensions adSize) {
        super(context);
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setOnClickListener(view -> collapse());
    }

    public void setAdListener(s2.c_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(LoadRequest request) {
        setText("Ad");
        setVisibility(View.VISIBLE);
    }

    public void collapse() {
        setVisibility(View.GONE);
        if (adListener != null) {
            adListener.d();
        }
    }

    /** Nothing plays in the placeholder, so pausing and resuming have nothing to do. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
