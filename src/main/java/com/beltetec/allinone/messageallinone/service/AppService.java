/*
 * Android service with no behaviour of its own: creating it only runs the superclass step, and
 * binding is refused because onBind returns null.
 */
package com.beltetec.allinone.messageallinone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class AppService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
