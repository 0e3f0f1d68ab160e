/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView (ad service, not rebuilt here): an empty
 * view whose requests are answered by AdFill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdFill.answer(filled -> AdFill.tell(adListener, filled));
    }
}
