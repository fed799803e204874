/*
 * Keeps an interstitial ready on the start screen by asking the activity to load a new one each
 * time the shown one is dismissed; a finished load needs no action.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity.Makeup_Start_Activity;

/**
 * Loads the next interstitial once the shown one is dismissed.
 */
public class StartInterstitialAdListener implements InterstitialAdListener {
    private final Makeup_Start_Activity activity;

    public StartInterstitialAdListener(Makeup_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Makeup_Start_Activity.loadInterstitialAd(activity);
    }
}
