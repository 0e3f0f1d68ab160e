/*
 * A news row that shows an entry's icon and name and, on click, opens the entry's URL in
 * FinestWebView, after a shared interstitial ad when one is loaded. applyData binds the views,
 * builds an ad listener tied to that entry, and installs both the listener and a click handler.
 * Every row uses the same interstitial held statically in AdsFullUserCase, so the listener set
 * most recently decides what happens when the ad closes.
 */
package com.beltetec.allinone.messageallinone.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.thefinestartist.finestwebview.FinestWebView;

public class NewsWidget extends FrameLayout {
    private ImageView ivIcon;
    private TextView tvName;
    /**
     * Copied from the static field at construction, while the listener's onAdClosed reloads
     * through the static field directly.
     */
    private InterstitialAd interstitialAd;

    public NewsWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public NewsWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.widget_news, this);
        ivIcon = findViewById(R.id.ic_news);
        tvName = findViewById(R.id.tv_news);
        interstitialAd = AdsFullUserCase.interstitialNews;
    }

    public void applyData(GameEntity gameEntity) {
        ivIcon.setImageResource(gameEntity.getGameIcon());
        tvName.setText(gameEntity.getGameName());
        // setAdListener replaces the ad's only listener, so a click sets this row's listener again
        // before showing the ad, and the clicked row's URL opens after the ad closes.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial cannot be shown a second time, so it is reloaded at once for the
                // next click. Until it loads, isLoaded is false and clicks take the direct-open
                // branch.
                AdsFullUserCase.interstitialNews.loadAd(AdsFullUserCase.requestBuilder());
                new FinestWebView.Builder(getContext()).show(gameEntity.getGameUrl());
                // Each callback logs its own label through CustomAnalytics, so an ad's lifecycle
                // can be traced: loaded, load_failed, clicked, and load after closing.
                CustomAnalytics.logFullClickNews(getContext(), "load");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                CustomAnalytics.logFullClickNews(getContext(), "loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                CustomAnalytics.logFullClickNews(getContext(), "load_failed");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                CustomAnalytics.logFullClickNews(getContext(), "clicked");
            }
        };
        // Set at bind time as well, so load callbacks reach the most recently bound row's listener
        // even before any click.
        interstitialAd.setAdListener(adListener);
        // Show the interstitial if ready; otherwise open the news page directly
        setOnClickListener(view -> {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(adListener);
                interstitialAd.show();
                CustomAnalytics.logFullClickNews(getContext(), "impression_success");
            } else {
                CustomAnalytics.logClickItem(getContext(), "open_news_paper");
                new FinestWebView.Builder(getContext()).show(gameEntity.getGameUrl());
            }
        });
    }
}
