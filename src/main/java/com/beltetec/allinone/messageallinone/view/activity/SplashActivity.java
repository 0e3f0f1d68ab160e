/*
 * Runs the startup work and decides where the app goes next. onCreate asks CalculatePresenter for
 * installed-app info, the ad key and remote config, and sets up home ads; the presenter answers
 * through the View callbacks. Two separate results gate navigation: processed app data (getResult)
 * and a finished interstitial load (loadAdsComplete). Each one sets its flag and calls startMain,
 * which acts only once both flags are true, so the two callbacks may arrive in either order.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.adsusercase.admob.utils.AdmobUtils;
import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;
import com.beltetec.allinone.messageallinone.data.db.DBHelper;
import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.data.entity.AdmobKey;
import com.beltetec.allinone.messageallinone.data.entity.EntityInstallInfo;
import com.beltetec.allinone.messageallinone.data.entity.InstallInfoList;
import com.beltetec.allinone.messageallinone.data.entity.PInfo;
import com.beltetec.allinone.messageallinone.data.entity.PInfoList;
import com.beltetec.allinone.messageallinone.presenter.CalculatePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements CalculatePresenter.View, AdsFullUserCase.LoadAdsComplete {
    private CalculatePresenter calculatePresenter;
    /**
     * Set by getResult. Together with loadAds, it must be true before startMain does anything.
     */
    private boolean loadData = false;
    private boolean loadAds = false;
    private InterstitialAd interstitialAdgg;
    public static final int REQUEST_CODE = 101;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        calculatePresenter = new CalculatePresenter(SplashActivity.this);
        calculatePresenter.setView(SplashActivity.this);
        calculatePresenter.getInstanceApp(this);
        AdmobUtils.SetUpHomeAds(this,true);
        calculatePresenter.getAdmobKey();
        calculatePresenter.getConfigFromFirebase(this);
    }

    /**
     * Called by both completion callbacks; whichever call comes first returns without acting.
     * Users who have not agreed go to PolicyActivity. The others see the interstitial if it is
     * loaded, or go to MainActivity otherwise.
     */
    private void startMain() {
        if (loadAds && loadData) {
            if (!SharedPreferencesUltils.getAgreePolicy(this)) {
                startActivity(new Intent(this, PolicyActivity.class));
                finish();
            } else {
                if (AdsFullUserCase.interstitialAdgg.isLoaded()) {
                    AdsFullUserCase.interstitialAdgg.show();
                    CustomAnalytics.logFullGoHome(this,"load");
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    public void getResult(List<EntityInstallInfo> entityInstallInfos) {
        loadData = true;
        InstallInfoList.getInstance().setListInstall(entityInstallInfos);
        SplashActivity.this.startMain();
    }

    @Override
    public void getInstanceAppResult(ArrayList<PInfo> list) {
        // Known apps are written to the database before the calculation runs over the same list.
        addToDb(list);
        calculatePresenter.calculation(this,list);
        PInfoList.getInstance().setpInfos(list);
    }

    @Override
    public void getAdmobKey(AdmobKey admobKey) {
        AdmobKey.setInstance(admobKey);
        // Interstitial loading starts only after the key is stored, with this activity passed as
        // the LoadAdsComplete listener.
        AdsFullUserCase.fullGoHomeAds(SplashActivity.this, this);

    }

    /**
     * Adds each installed package that appears in default_support_app_list and is not yet in the
     * database, as an entry with an empty first field and "0". For example, if the list holds A
     * and B, the installed apps are B and C, and B is already stored, nothing is added.
     */
    private void addToDb(ArrayList<PInfo> pInfoS){
        List<String> packageApps = Arrays.asList(getResources().getStringArray(R.array.default_support_app_list));
        DBHelper dbHelper = new DBHelper(this);
        for (int i = 0;i<pInfoS.size();i++){
            for (int j = 0;j<packageApps.size();j++){
                if (packageApps.get(j).equals(pInfoS.get(i).getPname())&&!dbHelper.CheckPackage(pInfoS.get(i).getPname())){
                    dbHelper.AddPackage(new EntityInstallInfo("","0",pInfoS.get(i).getPname()));
                }
            }
        }
    }

    @Override
    public void loadAdsComplete() {
        loadAds = true;
        SplashActivity.this.startMain();
    }
}
