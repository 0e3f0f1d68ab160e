/*
 * Each public method maps one app event to a fixed name and passes its value to log. log writes
 * one info line under the CustomAnalytics tag, for example "full_go_home: loaded".
 */
package com.beltetec.allinone.messageallinone.data.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's events. No analytics service is reachable, so each event goes to the Android
 * log under its name with its value.
 */
public class CustomAnalytics {
    private static final String TAG = "CustomAnalytics";

    /**
     * The single output for every event, so changing where events go means changing only this
     * method; the callers' Context arguments are not used.
     */
    private static void log(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    public static void logClickItem(Context context, String value) {
        log("click_item", value);
    }

    public static void logFullClickMyApp(Context context, String value) {
        log("full_click_my_app", value);
    }

    public static void logFullExitAdsEvent(Context context, String value) {
        log("full_exit_ads", value);
    }

    public static void logFullTabGame(Context context, String value) {
        log("full_tab_game", value);
    }

    public static void logRateEvent(Context context, String value) {
        log("rate", value);
    }

    public static void logFullGoHome(Context context, String value) {
        log("full_go_home", value);
    }

    public static void logFullClickWeb(Context context, String value) {
        log("full_click_web", value);
    }

    public static void logFullClickNews(Context context, String value) {
        log("full_click_news", value);
    }
}
