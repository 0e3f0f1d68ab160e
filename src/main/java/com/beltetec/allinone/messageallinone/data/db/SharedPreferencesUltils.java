/*
 * Wraps one private SharedPreferences file. Every getter reads the file again, and every setter
 * writes one key with apply, which saves in the background but updates the in-memory values at
 * once, so a read in the same process right after sees the new value. The consent and rate flags
 * can only be set to true here; nothing in this class clears them.
 */
package com.beltetec.allinone.messageallinone.data.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved choices: policy consent, whether the rate dialog was answered, and the "over" ad
 * settings from remote config.
 */
public class SharedPreferencesUltils {
    private static final String PREF_NAME = "messageallinone";
    private static final String AGREE_POLICY = "agree_policy";
    private static final String SHOW_DIALOG = "show_dialog";
    private static final String OVER_ID = "over_id";
    private static final String MAX_TIMES = "max_times";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getAgreePolicy(Context context) {
        // False until setAgreePolicy has run, so a fresh install starts without consent.
        return getPreferences(context).getBoolean(AGREE_POLICY, false);
    }

    public static void setAgreePolicy(Context context) {
        getPreferences(context).edit().putBoolean(AGREE_POLICY, true).apply();
    }

    /**
     * True once the rate dialog has been answered, rated or declined.
     */
    public static boolean getShowdialog(Context context) {
        return getPreferences(context).getBoolean(SHOW_DIALOG, false);
    }

    public static void setShowdialog(Context context) {
        getPreferences(context).edit().putBoolean(SHOW_DIALOG, true).apply();
    }

    /**
     * The value is saved exactly as given; a null overId removes the key, and getFullOverID then
     * returns its default.
     */
    public static void setOverId(Context context, String overId) {
        getPreferences(context).edit().putString(OVER_ID, overId).apply();
    }

    public static String getFullOverID(Context context) {
        return getPreferences(context).getString(OVER_ID, "");
    }

    public static void setMaxTimes(Context context, int maxTimes) {
        getPreferences(context).edit().putInt(MAX_TIMES, maxTimes).apply();
    }
}
