/*
 * Forwards error messages to Android's log at error priority.
 */
package com.beltetec.allinone.messageallinone.ultil;

import android.util.Log;

public class LogUtils {

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }
}
