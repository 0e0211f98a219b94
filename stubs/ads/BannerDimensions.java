// Stand-in for the ad service's banner size (the ad service is not served here): a width and a
// height in dp.
package ads;

import android.content.Context;

public final class BannerDimensions {
    public static final BannerDimensions STANDARD = new BannerDimensions(320, 50);
    public static final BannerDimensions INVALID = new BannerDimensions(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
