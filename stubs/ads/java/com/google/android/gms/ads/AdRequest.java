// Stand-in for the Google Mobile Ads SDK (stubs/ads): only what the app calls. It serves no ad.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code of a request that got no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
