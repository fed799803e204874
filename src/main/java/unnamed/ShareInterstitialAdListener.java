/*
 * Keeps an interstitial ready on the share screen. When one is dismissed it asks the activity to
 * load a new one. A finished load needs no action here, because showing is up to the activity.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity.Makeup_Share_Activity;

/**
 * Loads the next interstitial once the shown one is dismissed.
 */
public class ShareInterstitialAdListener implements InterstitialAdListener {
    private final Makeup_Share_Activity activity;

    public ShareInterstitialAdListener(Makeup_Share_Activity activity) {
        this.activity = activity;
    }

    /**
     * Left empty on purpose: a loaded ad waits until showInterstitial is called.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Makeup_Share_Activity.loadInterstitialAd(activity);
    }
}
