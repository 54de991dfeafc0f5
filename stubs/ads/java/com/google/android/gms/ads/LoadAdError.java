// Stand-in for the Google Mobile Ads SDK (stubs/ads): only what the app calls. It serves no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
