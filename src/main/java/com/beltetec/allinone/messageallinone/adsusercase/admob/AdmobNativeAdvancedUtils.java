/*
 * Caches at most one native ad per ad type in a lazily created singleton. AdmobUtils stores each
 * ad as its load finishes, and the list-row widgets read the cache when they bind. A new ad for a
 * type replaces the previous one.
 */
package com.beltetec.allinone.messageallinone.adsusercase.admob;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.beltetec.allinone.messageallinone.ultil.Constance;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the native ad loaded for each ad type.
 */
public class AdmobNativeAdvancedUtils {
    private static AdmobNativeAdvancedUtils instance;
    /**
     * An EnumMap keyed by ADS_TYPE; storing null for a type makes hasUnifiedAdmobData report that
     * type as empty again.
     */
    private final Map<Constance.ADS_TYPE, UnifiedNativeAd> unifiedAds = new EnumMap<>(Constance.ADS_TYPE.class);

    public static AdmobNativeAdvancedUtils getInstance() {
        if (instance == null) {
            instance = new AdmobNativeAdvancedUtils();
        }
        return instance;
    }

    public boolean hasUnifiedAdmobData(Constance.ADS_TYPE type) {
        return unifiedAds.get(type) != null;
    }

    public UnifiedNativeAd getUnifiedAdmobData(Constance.ADS_TYPE type) {
        return unifiedAds.get(type);
    }

    public void setUnifiedAdmobData(Constance.ADS_TYPE type, UnifiedNativeAd unifiedNativeAd) {
        unifiedAds.put(type, unifiedNativeAd);
    }
}
