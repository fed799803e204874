/*
 * Makes the given container visible once its banner finishes loading, so the container only shows
 * when there is an ad; the banner listeners of the other screens inherit this unchanged.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

/**
 * Shows the banner's container once the banner has loaded.
 */
public class StartBannerAdListener implements AdListener {
    private final LinearLayout adContainer;

    public StartBannerAdListener(Activity activity, LinearLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adContainer.setVisibility(View.VISIBLE);
    }
}
