// Stand-in for the Google Mobile Ads SDK (stubs/ads): only what the app calls. It serves no ad.
package com.google.android.gms.ads.rewarded;

/**
 * Handed to OnUserEarnedRewardListener; never given here, since no ad is shown.
 */
public interface RewardItem {
}
