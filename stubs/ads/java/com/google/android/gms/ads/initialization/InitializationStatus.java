// Stand-in for the Google Mobile Ads SDK (stubs/ads): only what the app calls. It serves no ad.
package com.google.android.gms.ads.initialization;

/**
 * Handed to OnInitializationCompleteListener; the app reads nothing from it.
 */
public interface InitializationStatus {
}
