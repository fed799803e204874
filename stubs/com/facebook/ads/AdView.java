// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): it serves a blank ad.
// The banner is a blank View as tall as its AdSize.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports loaded, never an error, unlike the network-fetching SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }
}
