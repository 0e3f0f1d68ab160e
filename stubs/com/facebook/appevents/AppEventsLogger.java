/*
 * Stand-in for the Facebook SDK's AppEventsLogger, an ad measurement service that is not rebuilt
 * here: activating the app records nothing.
 */
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
