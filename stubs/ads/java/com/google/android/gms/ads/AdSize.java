// Stand-in for the Google Mobile Ads SDK (stubs/ads): only what the app calls. It serves no ad.
package com.google.android.gms.ads;

public class AdSize {

    /** The 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
