/*
 * Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (ad service, not rebuilt here): a
 * native ad whose headline names the ad unit that served it.
 */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String headline;

    public UnifiedNativeAd(String adUnitId) {
        this.headline = "Ad " + adUnitId;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
