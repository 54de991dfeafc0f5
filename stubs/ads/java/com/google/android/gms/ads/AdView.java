// Stand-in for the Google Mobile Ads SDK (stubs/ads): only what the app calls. It serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A banner container that stays empty: every load ends with no fill.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "Ad stand-in: no ad for " + adUnitId + " (error code " + AdRequest.ERROR_CODE_NO_FILL + ", no fill)");
    }
}
