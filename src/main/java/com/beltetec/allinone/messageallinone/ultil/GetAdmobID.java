/*
 * Resolves the AdMob ad unit id for each placement. Banner and full-screen lookups prefer the
 * value held by the AdmobKey singleton and fall back to the matching string resource when that
 * value is null or empty, so a non-empty AdmobKey value overrides the built-in one. The native ids
 * come only from resources, and the over id only from SharedPreferencesUltils.
 */
package com.beltetec.allinone.messageallinone.ultil;

import android.content.Context;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.data.entity.AdmobKey;

public class GetAdmobID {

    /**
     * A null or empty banner id in AdmobKey yields R.string.banner_id; any other string is
     * returned as is. Every AdmobKey-backed getter below repeats this check-then-fallback shape.
     */
    public static String getBannerId(Context context) {
        if (AdmobKey.getInstace().getBanner_id() != null && !AdmobKey.getInstace().getBanner_id().isEmpty()) {
            return AdmobKey.getInstace().getBanner_id();
        } else {
            return context.getString(R.string.banner_id);
        }
    }

    /**
     * Interstitial id for going home, resolved in the same AdmobKey-then-resource order.
     */
    public static String getGoHomeId(Context context) {
        if (AdmobKey.getInstace().getFull_go_home() != null && !AdmobKey.getInstace().getFull_go_home().isEmpty()) {
            return AdmobKey.getInstace().getFull_go_home();
        } else {
            return context.getString(R.string.full_go_home);
        }
    }

    /**
     * Whatever SharedPreferencesUltils.getFullOverID returns reaches the caller unchanged, with no
     * resource fallback.
     */
    public static String getOverId(Context context) {
            return SharedPreferencesUltils.getFullOverID(context);
    }

    /**
     * Native ids ignore AdmobKey and read only string resources, so only the resource values can
     * change them.
     */
    public static String getNativeMyAppId(Context context) {
            return context.getString(R.string.native_my_app);
    }
    public static String getNativeContentGameId(Context context) {
        return context.getString(R.string.native_content_game);
    }
    public static String getNativeContentNewsId(Context context) {
            return context.getString(R.string.native_content_news);
    }
    public static String getNativeContentSettingId(Context context) {
        return context.getString(R.string.native_content_setting);
    }

    /**
     * The quick web, game, news, my-app and exit interstitials each check their own AdmobKey
     * field, so filling one field changes only that placement.
     */
    public static String getFullConentQuicWebId(Context context) {
        if (AdmobKey.getInstace().getFull_content_quick_web() != null && !AdmobKey.getInstace().getFull_content_quick_web().isEmpty()) {
            return AdmobKey.getInstace().getFull_content_quick_web();
        } else {
            return context.getString(R.string.full_content_quick_web);
        }
    }
    public static String getFullConentGameId(Context context) {
        if (AdmobKey.getInstace().getFull_content_game() != null && !AdmobKey.getInstace().getFull_content_game().isEmpty()) {
            return AdmobKey.getInstace().getFull_content_game();
        } else {
            return context.getString(R.string.full_content_game);
        }
    }
    public static String getFullConentTabNewsId(Context context) {
        if (AdmobKey.getInstace().getFull_content_tab_news() != null && !AdmobKey.getInstace().getFull_content_tab_news().isEmpty()) {
            return AdmobKey.getInstace().getFull_content_tab_news();
        } else {
            return context.getString(R.string.full_content_tab_news);
        }
    }
    public static String getFullConentMyAppId(Context context) {
        if (AdmobKey.getInstace().getFull_content_tab_my_app() != null && !AdmobKey.getInstace().getFull_content_tab_my_app().isEmpty()) {
            return AdmobKey.getInstace().getFull_content_tab_my_app();
        } else {
            return context.getString(R.string.full_content_tab_my_app);
        }
    }
    public static String getFullConentExitId(Context context) {
        if (AdmobKey.getInstace().getFull_exit_app() != null && !AdmobKey.getInstace().getFull_exit_app().isEmpty()) {
            return AdmobKey.getInstace().getFull_exit_app();
        } else {
            return context.getString(R.string.full_exit_app);
        }
    }

    /**
     * Tab-game interstitial id, resolved like the other AdmobKey-backed ids: its own field if
     * non-empty, otherwise R.string.full_tab_game.
     */
    public static String getFullTabGame(Context context) {
        if (AdmobKey.getInstace().getFull_tab_game() != null && !AdmobKey.getInstace().getFull_tab_game().isEmpty()) {
            return AdmobKey.getInstace().getFull_tab_game();
        } else {
            return context.getString(R.string.full_tab_game);
        }
    }
}
