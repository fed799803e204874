/*
 * Fills the start screen's first native slot. On load it registers native_container1 with the
 * activity, inflates the ad into it with ShareNativeAdListener.inflateAd, and stores the view
 * through setNativeAdView1. This matches the share screen's listener but uses slot one.
 */
package unnamed;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity.Makeup_Start_Activity;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

public class StartFirstNativeAdListener implements AdListener {
    private final Makeup_Start_Activity activity;

    public StartFirstNativeAdListener(Makeup_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout container = Makeup_Start_Activity.setNativeContainer1(activity, activity.findViewById(R.id.native_container1));
        Makeup_Start_Activity.setNativeAdView1(activity, ShareNativeAdListener.inflateAd(container, (NativeAd) ad));
    }
}
