// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): it serves a blank ad.
// Showing it reports it dismissed at once and unloads it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        // Shows nothing and reports dismissal at once, unlike the SDK's full-screen ad.
        loaded = false;
        listener.onInterstitialDismissed(this);
    }
}
