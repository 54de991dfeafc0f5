/*
 * Holds process-wide ad state in static fields: the banner and rewarded unit ids chosen by
 * initProductionAds or initSandboxAds, the one preloaded rewarded interstitial, and a flag that
 * keeps loads from overlapping. Banners are created and loaded straight into a given layout. The
 * rewarded flow gates an action. showRewardAdsIfLicenceExpired runs the action at once when the
 * licence is valid; otherwise it asks whether to buy a licence or watch an ad. showRewardAds runs
 * the action after the ad is dismissed, or at once when no ad is ready, then starts loading the
 * next ad.
 */
package org.welnetra.genesis.walletmanager.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import org.welnetra.genesis.R;
import org.welnetra.genesis.walletkioskmanager.activities.LicencePurchaseActivity;

public class AdsService {

    private static final String TAG = "AdsService";
    private static final String TEST_BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    private static final String TEST_REWARD_UNIT_ID = "ca-app-pub-3940256099942544/5354046379";
    private static final String REWARD_UNIT_ID = "YOUR_REWARD_AD_UNIT_ID";

    /**
     * Both stay null until one of the two init methods runs, so one of them must be called before
     * any banner or rewarded load.
     */
    private static String bannerUnitId;
    private static String rewardUnitId;
    private static RewardedInterstitialAd rewardedInterstitialAd = null;
    /**
     * Set while a load request is in flight and cleared by both load callbacks.
     */
    private static boolean isRewardedInterstitialAdLoading = false;


    public static void initProductionAds(){
        bannerUnitId = BANNER_UNIT_ID;
        rewardUnitId = REWARD_UNIT_ID;
    }

    public static void initSandboxAds(){
        bannerUnitId = TEST_BANNER_UNIT_ID;
        rewardUnitId = TEST_REWARD_UNIT_ID;
    }



    public static String getBannerUnitId(){
        return bannerUnitId;
    }

    public static String getRewardUnitId(){
        return rewardUnitId;
    }



    public static void loadRewardedInterstitialAd(Context context){

        // Only one request runs at a time; a call made while loading is dropped, not queued.
        if(!isRewardedInterstitialAdLoading){
            isRewardedInterstitialAdLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load a RewardedInterstitialAd.
            RewardedInterstitialAd.load(context, getRewardUnitId(), adRequest,
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            // The ad is kept until showRewardAds clears it on dismissal or on a
                            // failure to show.
                            rewardedInterstitialAd = ad;
                            isRewardedInterstitialAdLoading = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            rewardedInterstitialAd = null;
                            isRewardedInterstitialAdLoading = false;
                        }
                    });
        }
    }


    /**
     * True only after a successful load and before that ad has been used.
     */
    public static boolean rewardedInterstitialAdLoaded(){
      return (rewardedInterstitialAd != null);
    }

    /**
     * Each call creates and adds another AdView, so calling it twice on the same layout stacks two
     * banners; it uses the standard BANNER size and the unit id chosen at init.
     */
    public static void addBannerAds(ViewGroup adsLayout){
        AdView newAdView = new AdView(adsLayout.getContext());
        newAdView.setAdSize(AdSize.BANNER);
        newAdView.setAdUnitId(getBannerUnitId());
        //Tout ajout d'une publicité est accompagné du rendu visuel du container s'en chargeant
        adsLayout.setVisibility(View.VISIBLE);
        AdRequest newAdRequest = new AdRequest.Builder().build();
        //On lance le chargement de la publicité
        newAdView.loadAd(newAdRequest);
        adsLayout.addView(newAdView);
    }


    public static void addBannerAdsIfLicenceExpired(ViewGroup adsLayout){
        // The banner is added only when SettingsService reports the licence as not valid.
        if(!SettingsService.licenceValid(adsLayout.getContext())) {
            addBannerAds(adsLayout);
        }
    }


    /**
     * Runs onReward after the user has watched the preloaded ad, or at once if none is loaded.
     */
    public static void showRewardAds(Activity activity, Runnable onReward){
        if(rewardedInterstitialAdLoaded()) {
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    rewardedInterstitialAd = null;
                    // After a failure to show, the ad is discarded and a new one is requested;
                    // onReward does not run on this path.
                    loadRewardedInterstitialAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    rewardedInterstitialAd = null;
                    // The ad is single use, so it is cleared before the reward runs and a
                    // replacement is requested afterwards.
                    onReward.run();
                    loadRewardedInterstitialAd(activity);
                }
            });
            // The reward is granted when the ad is dismissed.
            rewardedInterstitialAd.show(activity, rewardItem -> { });

        }else{
            // With no ad ready, a load is started for next time and the action proceeds without an
            // ad.
            loadRewardedInterstitialAd(activity);
            onReward.run();
        }
    }

    public static void showRewardAdsIfLicenceExpired(Activity activity, Runnable onReward){
        if(!SettingsService.licenceValid(activity)){
            // The dialog cannot be dismissed by back or by an outside touch, so the user must
            // choose: the positive button opens licence purchase without running onReward, and the
            // negative one goes through the rewarded ad.
            new AlertDialog.Builder(activity).setTitle(R.string.txt_warning)
                    .setMessage(R.string.txt_licence_owner_expired)
                    .setCancelable(false)
                    .setPositiveButton(R.string.txt_purchase_licence, (dialog, which) -> {
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, LicencePurchaseActivity.class));
                    })
                    .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                        dialog.dismiss();
                        showRewardAds(activity, onReward);
                    })
                    .create().show();
        }else{
            onReward.run();
        }
    }


}
