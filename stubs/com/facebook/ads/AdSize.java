// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): it serves a blank ad.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /**
     * Height only; no width.
     */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
