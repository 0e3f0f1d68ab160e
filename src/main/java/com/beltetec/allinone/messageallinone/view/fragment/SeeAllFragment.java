/*
 * Shows a four-column grid of site entries and, when one is tapped, tries to show an interstitial
 * ad before opening it. initView copies the entries from ListSite into a local list, builds
 * ItemNoInstallAdapter with this fragment as the click handler, and starts loading the first
 * interstitial. clickSite stores the chosen type, and if an ad is loaded it also stores the site
 * and shows the ad; the onAdClosed callback then opens the stored site and loads the next ad. If
 * no ad is ready, clickSite starts a new load and opens the site at once. Type 1 goes to the store
 * through ItemNoInstallAdapter.openStore; any other type opens WebviewActivity.
 */
package com.beltetec.allinone.messageallinone.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;
import com.beltetec.allinone.messageallinone.data.entity.EntityItemNoInstall;
import com.beltetec.allinone.messageallinone.presenter.AdsPresenter;
import com.beltetec.allinone.messageallinone.ultil.GetAdmobID;
import com.beltetec.allinone.messageallinone.ultil.ListSite;
import com.beltetec.allinone.messageallinone.view.activity.WebviewActivity;
import com.beltetec.allinone.messageallinone.view.adapter.ItemNoInstallAdapter;

import java.util.ArrayList;

public class SeeAllFragment extends Fragment implements ItemNoInstallAdapter.ClickItem, AdsPresenter.AdsReturn {
    private RecyclerView recyclerView;
    private ArrayList<EntityItemNoInstall> entityItemNoInstalls;
    private ItemNoInstallAdapter itemNoInstall;
    private static SeeAllFragment instance;
    public static boolean addAds = false;
    private AdsPresenter adsPresenter;
    /**
     * The site picked while an ad is showing; onAdClosed reads it after the ad closes, so it must
     * be set before show().
     */
    private String siteOpen = "";
    /**
     * Type of the last clicked item: 1 opens the store, any other value opens the web view.
     */
    private int typeOpen = 0;
    /**
     * Created in showFullClick during initView, so clickSite depends on initView having run first.
     */
    private InterstitialAd interstitialAdClick;


    public static SeeAllFragment getInstance() {
        return new SeeAllFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_all, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView also creates the interstitial and starts loading it, so clicks on the list can
        // use it.
        initView(view);
        adsPresenter = new AdsPresenter(getContext());
        adsPresenter.setView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.viewall_rec);
        entityItemNoInstalls = new ArrayList<>();
        entityItemNoInstalls.addAll(ListSite.getInstance(getActivity()).entityItemNoInstalls);
        itemNoInstall = new ItemNoInstallAdapter(entityItemNoInstalls, this);
        // Keeps up to 20 off-screen item views before recycling them; the drawing cache settings
        // below keep rendered views at high quality.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setAdapter(itemNoInstall);
        // Four spans per row: a type 1 entry takes one cell and a type 2 entry fills the whole
        // row, e.g. six type 1 entries followed by a type 2 give rows of four, then two, then the
        // type 2 alone because it cannot fit beside them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // type 1 takes one cell, type 2 spans the whole row
                if (itemNoInstall.getItemTypeByPos(position) == 1) return 1;
                else if (itemNoInstall.getItemTypeByPos(position) == 2)
                    return gridLayoutManager.getSpanCount();
                return -1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // Starts loading the ad here so one may be ready by the first click.
        showFullClick();
    }

    @Override
    public void clickSite(String site, int type) {
        // typeOpen is saved on both paths, but siteOpen only when the ad is shown, because the
        // other path opens the site directly.
        this.typeOpen = type;
        if (interstitialAdClick.isLoaded()) {
            siteOpen = site;
            // Opening the site is deferred to onAdClosed in showFullClick.
            interstitialAdClick.show();
            CustomAnalytics.logFullClickWeb(getContext(), "impression_success");
        } else {
            // No ad is ready, so request one for the next click and open the site now without
            // waiting.
            interstitialAdClick.loadAd(AdsFullUserCase.requestBuilder());
            CustomAnalytics.logClickItem(getContext(), "open_quick_web");
            if (type == 1)
                ItemNoInstallAdapter.openStore(getActivity(), site);
            else
                startWebview(site);
        }
    }

    @Override
    public void listAds(ArrayList listAd) {

    }

    private void showFullClick() {
        interstitialAdClick = new InterstitialAd(getActivity());
        CustomAnalytics.logFullClickWeb(getContext(), "load");
        interstitialAdClick.setAdUnitId(GetAdmobID.getFullConentQuicWebId(getActivity()));
        interstitialAdClick.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Opens the site stored by clickSite with the stored type, then loads a fresh ad,
                // because a loaded interstitial can be shown only once.
                if (typeOpen == 1)
                    ItemNoInstallAdapter.openStore(getActivity(), siteOpen);
                else
                    startWebview(siteOpen);
                interstitialAdClick.loadAd(AdsFullUserCase.requestBuilder());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                CustomAnalytics.logFullClickWeb(getContext(), "clicked");
            }

            // A failed load is only logged; clickSite then finds isLoaded false, takes the direct
            // path and retries the load.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                CustomAnalytics.logFullClickWeb(getContext(), "load_failed");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                CustomAnalytics.logFullClickWeb(getContext(), "loaded");
            }
        });

        interstitialAdClick.loadAd(AdsFullUserCase.requestBuilder());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void addAdsItem() {
        new Handler().postDelayed(() -> adsPresenter.addSeeAllAds(entityItemNoInstalls, 13), 1000);
    }

    private void startWebview(String siteOpen) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        // The target site goes under the "site" extra for WebviewActivity to read.
        intent.putExtra("site", siteOpen);
        startActivity(intent);
    }
}
