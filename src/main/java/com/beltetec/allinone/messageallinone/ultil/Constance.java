/*
 * Holds shared constants and the helpers that splice a single native-ad placeholder into a feed
 * list in place. Each add method first asks AdmobNativeAdvancedUtils whether a native ad for its
 * ADS_TYPE slot is ready, and leaves the list untouched when none is. A call grows the list by at
 * most one entry, and the settings variant also sets the static SeeAllFragment.addAds flag to true
 * when it inserts.
 */
package com.beltetec.allinone.messageallinone.ultil;

import com.beltetec.allinone.messageallinone.adsusercase.admob.AdmobNativeAdvancedUtils;
import com.beltetec.allinone.messageallinone.data.entity.AdsGameEntity;
import com.beltetec.allinone.messageallinone.data.entity.AdsItemNoInstall;
import com.beltetec.allinone.messageallinone.data.entity.EntityInstallInfo;
import com.beltetec.allinone.messageallinone.data.entity.EntityItemAdInstall;
import com.beltetec.allinone.messageallinone.data.entity.EntityItemNoInstall;
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.beltetec.allinone.messageallinone.view.fragment.SeeAllFragment;

import java.util.ArrayList;

public class Constance {
    public class LOG_NAME {
        public static final String OVERLAY = "music_overlay";
    }

    /**
     * Slot keys passed to hasUnifiedAdmobData to ask whether a native ad for that screen is ready.
     */
    public enum ADS_TYPE {
        NATIVE_CONTENT_GAME,
        NATIVE_CONTENT_NEWS,
        NATIVE_CONTENT_MY_APP,
        NATIVE_CONTENT_SETTING
    }

    public static int OverMax = 10;
    public static int OverDelay = 10;

    /**
     * Puts an AdsItemNoInstall after the first repeat-1 items. For repeat 5 and ten items, the
     * loop hits i = 4, adds at index 4, and the list becomes eleven long. A list shorter than
     * repeat-1 gets nothing, and one exactly that long gets the ad appended. repeat must be at
     * least 2, since with 1 the modulus is zero and throws ArithmeticException.
     */
    public static void addAdsItem(ArrayList<EntityItemNoInstall> list, int repeat) {
        // Counts inserted ads; the index < 1 checks stop after the first, so later matches while
        // the loop walks the grown list add nothing.
        int index = 0;
        if (AdmobNativeAdvancedUtils.getInstance().hasUnifiedAdmobData(ADS_TYPE.NATIVE_CONTENT_SETTING)) {
            for (int i = 1; i <= list.size(); i++) {
                if (i <= repeat) {
                    if (i % (repeat - 1) == 0 && index < 1) {
                        list.add(i, new AdsItemNoInstall());
                        index++;
                        SeeAllFragment.addAds = true;
                    }
                } else {
                    if (i % (repeat) == 0 && index < 1) {
                        list.add(i - 1, new AdsItemNoInstall());
                        index++;
                        SeeAllFragment.addAds = true;
                    }
                }

            }
        }

    }

    /**
     * Same placement rule as addAdsItem, inserting an AdsGameEntity and leaving
     * SeeAllFragment.addAds alone.
     */
    public static void addAdsToGameItem(ArrayList<GameEntity> list, int repeat) {
        int index = 0;
        if (AdmobNativeAdvancedUtils.getInstance().hasUnifiedAdmobData(ADS_TYPE.NATIVE_CONTENT_GAME)) {
            for (int i = 1; i <= list.size(); i++) {
                if (i <= repeat) {
                    if (i % (repeat - 1) == 0 && index < 1) {
                        list.add(i, new AdsGameEntity());
                        index++;
                    }
                } else {
                    if (i % (repeat) == 0 && index < 1) {
                        list.add(i - 1, new AdsGameEntity());
                        index++;
                    }
                }

            }
        }
    }

    public static void addAdsToInstallItem(ArrayList<EntityInstallInfo> list, int repeat) {
        int index = 0;
        // Gated on the game slot, so install lists get an EntityItemAdInstall only when the game
        // native ad is ready.
        if (AdmobNativeAdvancedUtils.getInstance().hasUnifiedAdmobData(ADS_TYPE.NATIVE_CONTENT_GAME)) {
            for (int i = 1; i <= list.size(); i++) {
                if (i <= repeat) {
                    if (i % (repeat - 1) == 0 && index < 1) {
                        list.add(i, new EntityItemAdInstall());
                        index++;
                    }
                } else {
                    if (i % (repeat) == 0 && index < 1) {
                        list.add(i - 1, new EntityItemAdInstall());
                        index++;
                    }
                }

            }
        }
    }
}
