// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): it serves a blank ad.
// Its texts are empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    /**
     * Empty, unlike the SDK's loaded advertiser text.
     */
    public String getAdvertiserName() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }
}
