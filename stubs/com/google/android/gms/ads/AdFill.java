/*
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here). Not part of
 * the real SDK: the switch of the stand-in. Every ad request answers no fill unless a test's own
 * call turns fill on; answers arrive on the main thread, as the real SDK delivers them.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdFill {
    private static boolean fill = false;

    private AdFill() {
    }

    /** For tests only: true makes every later request fill. */
    public static void setFill(boolean on) {
        fill = on;
    }

    interface Answer {
        void answer(boolean filled);
    }

    /** Answers one request on the main thread. */
    static void answer(Answer answer) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> answer.answer(filled));
    }

    /** Tells the listener set at answer time, if any: onAdLoaded with fill, else onAdFailedToLoad. */
    static void tell(AdListener listener, boolean filled) {
        if (listener == null) {
            return;
        }
        if (filled) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
