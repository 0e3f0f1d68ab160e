/*
 * Acts as a short waiting screen that shows the shared my-app interstitial before launching
 * another installed app, whose package name arrives in the "package" extra. Two paths race. Either
 * the ad's onAdLoaded shows it and cancels the one-second fallback, or the fallback runs first and
 * shows an already loaded ad or launches the app at once. When a shown ad closes, the listener
 * reloads the shared ad, detaches itself, launches the app and finishes this activity, with each
 * step logged through CustomAnalytics.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;

public class BeautyActivity extends AppCompatActivity {

    private String packageName;
    private InterstitialAd mInterstitialAd;
    private int type;
    /**
     * Built on the thread running onCreate, so the fallback runs on that looper and
     * removeCallbacksAndMessages(null) can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smile_fragment);
        packageName = "";
        // getExtras() must be non-null and must hold "package"; whatever getString returns
        // replaces the empty string set just above.
        packageName = getIntent().getExtras().getString("package");
        // Uses AdsFullUserCase's static interstitial rather than making one, so the listener set
        // next replaces any listener already on that shared object.
        mInterstitialAd = AdsFullUserCase.interstitialMyApp;
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                CustomAnalytics.logFullClickMyApp(BeautyActivity.this, "load");
                // Starts the next load so the shared ad may be ready later, then clears the
                // listener so that load's events no longer reach this finishing activity.
                AdsFullUserCase.interstitialMyApp.loadAd(AdsFullUserCase.requestBuilder());
                AdsFullUserCase.interstitialMyApp.setAdListener(null);
                openApp(getApplicationContext(), packageName);
                finish();
            }

            @Override
            public void onAdLoaded() {
                CustomAnalytics.logFullClickMyApp(BeautyActivity.this, "loaded");
                if (mInterstitialAd.isLoaded()) {
                    // The ad now opens the app when it closes, so the one-second fallback must not.
                    handler.removeCallbacksAndMessages(null);
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                CustomAnalytics.logFullClickMyApp(BeautyActivity.this, "load_failed");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                CustomAnalytics.logFullClickMyApp(BeautyActivity.this, "clicked");
            }
        });
        // Gives the ad a one-second grace period. If it is not loaded by then, the app opens
        // directly without the ad, and the listener is dropped so that an ad loading later is not
        // shown over the app.
        handler.postDelayed(() -> {
            // When the ad is shown here, the listener stays attached, so onAdClosed later launches
            // the app and finishes.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                CustomAnalytics.logFullClickMyApp(BeautyActivity.this, "impression_success");
            } else {
                mInterstitialAd.setAdListener(null);
                openApp(getApplicationContext(), packageName);
                BeautyActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * getLaunchIntentForPackage returns null for a package that is not installed or has no launch
     * entry; then nothing starts, though both callers still finish this activity.
     */
    public void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }
}
