/*
 * Walks the user through an intro ViewPager with dot indicators, then leaves for MainActivity. An
 * interstitial starts loading in onCreate and a banner is attached. Reaching the third page waits
 * 200 ms, then shows the interstitial (whose close handler opens MainActivity) or, if the ad is
 * not loaded, opens MainActivity straight away. Either way startMain finishes this activity, so
 * Back does not return to the intro.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.view.adapter.CustomPagerAdapter;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ViewPageActivity extends AppCompatActivity {
    private DotsIndicator dotsIndicator;
    TextView tvTitle;
    /**
     * Created and loaded in showAdsFullHome during onCreate.
     */
    InterstitialAd interstitialAdgg;
    private RelativeLayout relativeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        relativeLayout=findViewById(R.id.fbads_banner);
        ViewPager viewPager = findViewById(R.id.viewpager);
        tvTitle = findViewById(R.id.title);
        CustomPagerAdapter adapter = new CustomPagerAdapter(this);
        viewPager.setAdapter(adapter);
        dotsIndicator = findViewById(R.id.dots_indicator);
        dotsIndicator.setViewPager(viewPager);
        // Runs before the page listener is added, so the interstitial exists by the time page 2
        // can be selected.
        showAdsFullHome();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 only set the title; position 2 also starts the exit.
                if (position == 0) {
                    tvTitle.setText("ALL SOCIAL FREE APP");
                } else if (position == 1) {
                    tvTitle.setText("QUICK APP ACCESS");
                }
                else if (position == 2) {
                    tvTitle.setText("PLEASE WAIT");
                    // After a 200 ms delay, with PLEASE WAIT already set as the title, the ad is
                    // shown if it is loaded. Otherwise MainActivity opens directly.
                    new Handler().postDelayed(() -> {
                        if (interstitialAdgg.isLoaded()) {
                            interstitialAdgg.show();
                        } else {
                            startMain();
                        }
                    }, 200);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initBanner();
    }
    private void showAdsFullHome(){
        interstitialAdgg = new InterstitialAd(this);
        interstitialAdgg.setAdUnitId(getString(R.string.full_go_home));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("44F2687CBE9EDD48B3C28A092312C5F4").build();
        interstitialAdgg.loadAd(adRequest);
        // Once the user closes the shown ad, startMain moves on to MainActivity.
        interstitialAdgg.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
               startMain();
            }
        });
    }
    final void startMain(){
        startActivity(new Intent(ViewPageActivity.this, MainActivity.class));
        finish();
    }
    private void initBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        AdSize adSize = new AdSize(AdSize.FULL_WIDTH, 60);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("44F2687CBE9EDD48B3C28A092312C5F4").build();
        adView.loadAd(adRequest);
        // On failure the container turns INVISIBLE, so unlike GONE it keeps its layout space. On
        // success it is made visible.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                relativeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });
        relativeLayout.addView(adView);
    }

}
