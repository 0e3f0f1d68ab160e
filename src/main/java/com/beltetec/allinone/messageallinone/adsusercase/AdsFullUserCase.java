/*
 * Creates Google Mobile Ads interstitials, starts loading them, and keeps them in static fields
 * for other screens to show. initAds and fullGoHomeAds both build their ads through loadFull,
 * which takes the unit id from GetAdmobID. Only the home ad's listener drives the start flow:
 * either load outcome calls back to the caller, and closing the ad moves on to MainActivity. Each
 * call replaces the stored ad in its field, so a screen that kept an older reference still holds
 * the old instance.
 */
package com.beltetec.allinone.messageallinone.adsusercase;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;
import com.beltetec.allinone.messageallinone.ultil.GetAdmobID;
import com.beltetec.allinone.messageallinone.view.activity.MainActivity;

/**
 * The shared interstitials: the home ad loaded at start, and the my-app, tab-game, news and exit
 * ads that MainActivity loads for its tabs and rows.
 */
public class AdsFullUserCase {
    public static InterstitialAd interstitialAdgg;
    public static InterstitialAd interstitialMyApp;
    public static InterstitialAd interstitialTabGame;
    public static InterstitialAd interstitialNews;
    private static InterstitialAd interstitialExit;

    public static InterstitialAd getExitAds() {
        return interstitialExit;
    }

    /**
     * Shared by loadFull here and by the native loads in AdmobUtils; each call builds a new
     * request with no extra settings.
     */
    public static AdRequest requestBuilder() {
        return new AdRequest.Builder().build();
    }

    /**
     * Loads the my-app, tab-game, news and exit ads. Closing the exit ad finishes the activity.
     */
    public static void initAds(Activity activity) {
        // The my-app, tab-game and news ads get no listener, so none of their load or close events
        // are handled in this class.
        interstitialMyApp = loadFull(activity, GetAdmobID.getFullConentMyAppId(activity), null);
        interstitialTabGame = loadFull(activity, GetAdmobID.getFullTabGame(activity), null);
        interstitialNews = loadFull(activity, GetAdmobID.getFullConentTabNewsId(activity), null);
        interstitialExit = loadFull(activity, GetAdmobID.getFullConentExitId(activity), new AdListener() {
            @Override
            public void onAdClosed() {
                CustomAnalytics.logFullExitAdsEvent(activity, "closed");
                activity.finish();
            }
        });
    }

    /**
     * Loads the home ad and tells loadAdsComplete once it has loaded or failed. Closing it opens
     * MainActivity.
     */
    public static void fullGoHomeAds(Activity activity, LoadAdsComplete loadAdsComplete) {
        interstitialAdgg = loadFull(activity, GetAdmobID.getGoHomeId(activity), new AdListener() {
            @Override
            public void onAdLoaded() {
                CustomAnalytics.logFullGoHome(activity, "loaded");
                loadAdsComplete.loadAdsComplete();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failure is logged under a different value from success so the two outcomes can
                // be told apart in the log, but the callback that follows is the same.
                CustomAnalytics.logFullGoHome(activity, "load_failed");
                loadAdsComplete.loadAdsComplete();
            }

            @Override
            public void onAdClosed() {
                // MainActivity is started before this activity finishes, so closing the ad lands
                // the user on the home screen instead of leaving the app.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }

    /**
     * The listener is attached before loadAd so it sees every event of this load; the ad is
     * returned while still loading, so holders cannot assume it is ready.
     */
    private static InterstitialAd loadFull(Activity activity, String adUnitId, AdListener adListener) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(requestBuilder());
        return interstitialAd;
    }

    /**
     * Callback for fullGoHomeAds, run from the ad listener whether the home ad loaded or failed.
     */
    public interface LoadAdsComplete {
        void loadAdsComplete();
    }
}
