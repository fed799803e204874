// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): it serves a blank ad.
package com.facebook.ads;

/**
 * Lacks onError, onAdClicked.
 */
public interface AdListener {
    void onAdLoaded(Ad ad);
}
