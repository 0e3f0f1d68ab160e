/*
 * Starts the native ad loads for the home lists and stores each result in AdmobNativeAdvancedUtils
 * by type. Loads are asynchronous: SetUpHomeAds returns at once and the cache fills later. A
 * widget bound before its ad arrives stays hidden until it is bound again.
 */
package com.beltetec.allinone.messageallinone.adsusercase.admob.utils;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.adsusercase.admob.AdmobNativeAdvancedUtils;
import com.beltetec.allinone.messageallinone.ultil.Constance;
import com.beltetec.allinone.messageallinone.ultil.GetAdmobID;

public class AdmobUtils {

    /**
     * Requests the native ad of each type with its GetAdmobID id. A type that already holds an ad
     * is asked again only when reload is true.
     */
    public static void SetUpHomeAds(Context context, boolean reload) {
        loadNative(context, Constance.ADS_TYPE.NATIVE_CONTENT_GAME, GetAdmobID.getNativeContentGameId(context), reload);
        loadNative(context, Constance.ADS_TYPE.NATIVE_CONTENT_NEWS, GetAdmobID.getNativeContentNewsId(context), reload);
        loadNative(context, Constance.ADS_TYPE.NATIVE_CONTENT_MY_APP, GetAdmobID.getNativeMyAppId(context), reload);
        loadNative(context, Constance.ADS_TYPE.NATIVE_CONTENT_SETTING, GetAdmobID.getNativeContentSettingId(context), reload);
    }

    private static void loadNative(Context context, Constance.ADS_TYPE type, String adUnitId, boolean reload) {
        AdmobNativeAdvancedUtils utils = AdmobNativeAdvancedUtils.getInstance();
        // With reload false, a type that is already cached is skipped, so repeated setup calls do
        // not replace ads that are already there. A type whose earlier load is still pending has
        // no entry yet, so it is requested again.
        if (!reload && utils.hasUnifiedAdmobData(type)) {
            return;
        }
        // The ad is stored only when a load succeeds; a failed load leaves the type's previous
        // entry, or no entry, in place.
        new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(unifiedNativeAd -> utils.setUnifiedAdmobData(type, unifiedNativeAd))
                .build()
                .loadAd(AdsFullUserCase.requestBuilder());
    }
}
