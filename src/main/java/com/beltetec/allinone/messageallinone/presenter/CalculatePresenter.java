/*
 * Loads app install data, ad unit IDs and remote settings on the IO scheduler and reports results
 * to a CalculatePresenter.View on the main thread. calculation and getInstanceApp delegate to
 * GetDataUserCase. getAdmobKey reads the stored ad IDs from the DBHelper created in the
 * constructor and seeds them from string resources when they are absent. getConfigFromFirebase
 * fetches Remote Config, writes the ad IDs back through the same DBHelper and stores two more
 * values in shared preferences; each subscription is registered with the base presenter.
 */
package com.beltetec.allinone.messageallinone.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.db.DBHelper;
import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.data.entity.AdmobKey;
import com.beltetec.allinone.messageallinone.data.entity.EntityInstallInfo;
import com.beltetec.allinone.messageallinone.data.entity.PInfo;
import com.beltetec.allinone.messageallinone.ultil.LogUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter get list app (all/installed), admob keys and remote config.
 */
public class CalculatePresenter extends BasePresenter<CalculatePresenter.View> {

    /**
     * Shared by getAdmob, which reads the record and inserts it the first time, and getConfig,
     * which updates it from Remote Config.
     */
    private DBHelper dbHelper;

    public CalculatePresenter(Context context) {
        super(context);
        dbHelper = new DBHelper(context);
    }

    /**
     * Loads install info for the given apps and passes it to the view.
     *
     * @param mainActivity mainActivity
     * @param cachedApps   List App Install
     */
    public void calculation(Context mainActivity, ArrayList<PInfo> cachedApps) {
        // subscribeOn IO moves the use case off the main thread while observeOn hands its result
        // to the view on the main thread; a null result is not passed on.
        Disposable disposable = GetDataUserCase.singleGetAllApp(mainActivity, cachedApps)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(entityInstallInfos -> {
                    if (entityInstallInfos != null) {
                        getView().getResult(entityInstallInfos);
                    }
                });
        addDisposableObserver(disposable);
    }

    /**
     * Same threading as calculation; the installed-app list goes to getInstanceAppResult.
     */
    public void getInstanceApp(Context mainActivity) {
        Disposable disposable = GetDataUserCase.singleGetAllInstallApp(mainActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(installedApps -> {
                    if (installedApps != null) {
                        getView().getInstanceAppResult(installedApps);
                    }
                });
        addDisposableObserver(disposable);
    }

    public void getAdmobKey() {
        Disposable disposable = admobKeySingle().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(admobKey -> {
                    if (admobKey != null) {
                        getView().getAdmobKey(admobKey);
                    }
                });
        addDisposableObserver(disposable);
    }

    /**
     * getConfig only starts an asynchronous fetch, so this Completable finishes once the request
     * is issued; the values are stored later, inside the completion listener.
     */
    public void getConfigFromFirebase(Activity activity) {
        Disposable disposable = Completable.fromAction(() -> {
            getConfig(activity);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();

        addDisposableObserver(disposable);
    }

    private Single<AdmobKey> admobKeySingle() {
        return Single.fromCallable(() -> getAdmob());
    }

    /**
     * Only full_go_home is checked: when it is null or empty, every field is filled from the
     * string resources and the record is saved with addAdsID. The other fields are not checked on
     * their own.
     */
    private AdmobKey getAdmob() {
        AdmobKey key = dbHelper.getAdsID();
        if (key.getFull_go_home() == null || key.getFull_go_home().isEmpty()) {
            key.setFull_exit_app(context.getString(R.string.full_exit_app));
            key.setFull_content_tab_my_app(context.getString(R.string.full_content_tab_my_app));
            key.setFull_content_tab_news(context.getString(R.string.full_content_tab_news));
            key.setFull_content_quick_web(context.getString(R.string.full_content_quick_web));
            key.setNative_content_news(context.getString(R.string.native_content_news));
            key.setNative_content_game(context.getString(R.string.native_content_game));
            key.setNative_my_app(context.getString(R.string.native_my_app));
            key.setBanner_id(context.getString(R.string.banner_id));
            key.setNative_content_setting(context.getString(R.string.native_content_setting));
            key.setFull_go_home(context.getString(R.string.full_go_home));
            key.setFull_content_game(context.getString(R.string.full_content_game));
            key.setFull_tab_game(context.getString(R.string.full_tab_game));

            dbHelper.addAdsID(key);
        }
        return key;
    }

    private void getConfig(Activity activity) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Values are fetched from the server at most once per 3600 seconds, that is one hour;
        // calls within that window use the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().
                setMinimumFetchIntervalInSeconds(3600).build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        // The parameter holds a JSON object of ad unit IDs; nothing is parsed when
                        // it is empty.
                        String url = firebaseRemoteConfig.getString("com_dualspace_cloneapp_key_inapp");

                        if (!url.isEmpty()) {
                            try {
                                // getString throws when a key is missing, so one absent field
                                // skips the remaining setters and updateAdsId. Fields set before
                                // that point stay changed only in the AdmobKey singleton, which is
                                // a different object from the one getAdmob returns.
                                JSONObject jsonObject = new JSONObject(url);
                                Log.e("KEY", jsonObject.getString("full_exit_app"));
                                AdmobKey.getInstace().setFull_exit_app(jsonObject.getString("full_exit_app"));
                                AdmobKey.getInstace().setFull_content_tab_my_app(jsonObject.getString("full_content_tab_my_app"));
                                AdmobKey.getInstace().setFull_content_tab_news(jsonObject.getString("full_content_tab_news"));
                                AdmobKey.getInstace().setFull_content_quick_web(jsonObject.getString("full_content_quick_web"));
                                AdmobKey.getInstace().setNative_content_news(jsonObject.getString("native_content_news"));
                                AdmobKey.getInstace().setNative_content_game(jsonObject.getString("native_content_game"));
                                AdmobKey.getInstace().setNative_my_app(jsonObject.getString("native_my_app"));
                                AdmobKey.getInstace().setBanner_id(jsonObject.getString("banner_id"));
                                AdmobKey.getInstace().setNative_content_setting(jsonObject.getString("native_content_setting"));
                                AdmobKey.getInstace().setFull_go_home(jsonObject.getString("full_go_home"));
                                AdmobKey.getInstace().setFull_content_game(jsonObject.getString("full_content_game"));
                                // The JSON key full_content_tab_game feeds the full_tab_game
                                // field.
                                AdmobKey.getInstace().setFull_tab_game(jsonObject.getString("full_content_tab_game"));
                                dbHelper.updateAdsId(AdmobKey.getInstace());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        String over = firebaseRemoteConfig.getString("com_dualspace_cloneapp_full_over");
                        if (!over.isEmpty()) {
                            try {
                                // over_id is saved before max_time is read, so a payload without a
                                // usable integer max_time stores the ID alone.
                                JSONObject jsonObject = new JSONObject(over);
                                String over_id = jsonObject.getString("over_id");
                                LogUtils.logE("OVER_ID", "new key_" + over_id);
                                SharedPreferencesUltils.setOverId(context, over_id);
                                int max_time = jsonObject.getInt("max_time");
                                SharedPreferencesUltils.setMaxTimes(context, max_time);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

    /**
     * Each callback runs on the main thread and is skipped when its result is null.
     */
    public interface View extends BasePresenter.View {

        void getResult(List<EntityInstallInfo> entityInstallInfos);

        void getInstanceAppResult(ArrayList<PInfo> installedApps);

        void getAdmobKey(AdmobKey entity);
    }
}
