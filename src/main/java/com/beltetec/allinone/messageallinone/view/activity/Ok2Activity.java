/*
 * Shows a timed screen that closes itself after five seconds and fills a container with a
 * full-width banner ad. onCreate starts the countdown first and then builds the banner, so the
 * screen closes on schedule whether or not the ad ever loads.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.beltetec.allinone.messageallinone.R;

public class Ok2Activity extends AppCompatActivity {
    private int timeOnScreen = 5;
    private RelativeLayout rlBanner;
    private CountDownTimer countDownTimer;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok_2);
        // Runs for 5000 ms with a tick every 1000 ms. Each tick lowers timeOnScreen from 5, and
        // onFinish sets it back to 5 before closing the activity.
        countDownTimer=new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeOnScreen--;
            }

            @Override
            public void onFinish() {
                timeOnScreen = 5;
                finish();
            }
        };
        countDownTimer.start();
        loadBannerAds();
    }

    private void loadBannerAds() {
        rlBanner = findViewById(R.id.nativefbads);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        // Width fills the screen, while the height is fixed at 60 dp.
        AdSize adSize = new AdSize(AdSize.FULL_WIDTH, 60);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // When the ad fails, the container is hidden with GONE so it takes no layout space. It is
        // shown again once an ad arrives.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                rlBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                rlBanner.setVisibility(View.VISIBLE);
            }
        });
        rlBanner.addView(adView);
    }
}
