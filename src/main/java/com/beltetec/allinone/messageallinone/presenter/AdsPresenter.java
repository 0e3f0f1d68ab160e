/*
 * Builds, off the main thread, a copy of an item list with at most one native ad placeholder
 * inserted, and hands it to the view. addSeeAllAds wraps addAdsItem in a Single through
 * singleAddAdsSeeAll, runs it on the IO scheduler, delivers the list to AdsReturn.listAds on the
 * main thread and registers the subscription with the base presenter.
 */
package com.beltetec.allinone.messageallinone.presenter;

import android.content.Context;

import com.beltetec.allinone.messageallinone.adsusercase.admob.AdmobNativeAdvancedUtils;
import com.beltetec.allinone.messageallinone.data.entity.AdsItemNoInstall;
import com.beltetec.allinone.messageallinone.data.entity.EntityItemNoInstall;
import com.beltetec.allinone.messageallinone.ultil.Constance;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * import listItem Quảng cáo
 */
public class AdsPresenter extends BasePresenter<AdsPresenter.AdsReturn> {

    public AdsPresenter(Context context) {
        super(context);
    }

    /**
     * Inserts a native ad item into the list and passes the result to the view.
     *
     * @param mDataNoInstance items of the list
     * @param maxAds          step used to pick the position of the ad item
     */
    public void addSeeAllAds(ArrayList<EntityItemNoInstall> mDataNoInstance, int maxAds) {
        Disposable disposable = singleAddAdsSeeAll(mDataNoInstance, maxAds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(arrayList -> {
                    if (arrayList != null) {
                        getView().listAds(arrayList);
                    }
                });
        addDisposableObserver(disposable);
    }

    private Single<ArrayList> singleAddAdsSeeAll(ArrayList<EntityItemNoInstall> mDataNoInstance, int maxAds) {
        return Single.fromCallable(() -> addAdsItem(mDataNoInstance, maxAds));
    }

    /**
     * Copies the input into a raw list so AdsItemNoInstall placeholders can sit among the
     * EntityItemNoInstall items, leaving the caller's list unchanged; nothing is inserted unless
     * unified native data for the setting slot is loaded.
     */
    private ArrayList addAdsItem(ArrayList<EntityItemNoInstall> mDataNoInstance, int maxAds) {
        ArrayList myAllAppList = new ArrayList();
        myAllAppList.addAll(mDataNoInstance);
        int dem = 0;
        if (AdmobNativeAdvancedUtils.getInstance().hasUnifiedAdmobData(Constance.ADS_TYPE.NATIVE_CONTENT_SETTING)) {
            // The dem counter caps insertions at one. With maxAds of 2 or more the first branch
            // fires at i = maxAds - 1: maxAds 5 with 10 items puts the ad at index 4, while 3
            // items never give i % 4 == 0, so no ad is added.
            for (int i = 1; i <= myAllAppList.size(); i++) {
                if (i <= maxAds) {
                    if (i % (maxAds - 1) == 0 && dem < 1) {
                        AdsItemNoInstall item = new AdsItemNoInstall();
                        myAllAppList.add(i, item);
                        dem++;
                    }
                } else {
                    if (i % maxAds == 0 && dem < 1) {
                        AdsItemNoInstall item = new AdsItemNoInstall();
                        myAllAppList.add(i - 1, item);
                        dem++;
                    }
                }
            }
        }
        return myAllAppList;
    }

    public interface AdsReturn extends BasePresenter.View {
        void listAds(ArrayList mDataNoInstance);
    }
}
