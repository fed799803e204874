/*
 * When a native ad loads on the share screen, it records native_container3 as the activity's
 * container and inflates the ad layout into it. The resulting view is stored on the activity
 * through static setters. inflateAd is also called by both start screen native listeners, so all
 * three slots share one ad layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.Makeup_Activity.Makeup_Share_Activity;
import com.fenmerio.prettymakeup.beauty.makeover.photoeditor.makeup.R;

public class ShareNativeAdListener implements AdListener {
    private final Makeup_Share_Activity activity;

    public ShareNativeAdListener(Makeup_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The setter returns the container it was given, and that same LinearLayout is the one
        // filled next, so the stored container is always the ad view's parent.
        LinearLayout container = Makeup_Share_Activity.setNativeContainer(activity, activity.findViewById(R.id.native_container3));
        // The cast assumes the loaded Ad is a NativeAd; any other type would throw
        // ClassCastException here.
        Makeup_Share_Activity.setNativeAdView(activity, inflateAd(container, (NativeAd) ad));
    }

    /**
     * Adds the native ad's view, filled from the loaded ad, to container and returns it.
     */
    static LinearLayout inflateAd(LinearLayout container, NativeAd nativeAd) {
        // With attachToRoot set to false, inflate returns the ad view itself with the container's
        // layout params, and addView below attaches it; passing true would return the container
        // instead, and the cast would then apply to the wrong view.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.makeup_native_ad, container, false);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        container.addView(adView);
        return adView;
    }
}
