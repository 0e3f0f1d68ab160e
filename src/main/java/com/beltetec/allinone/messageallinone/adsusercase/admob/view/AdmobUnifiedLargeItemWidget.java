/*
 * A FrameLayout row, built in code around one centered TextView, that shows the cached native ad
 * headline for an ADS_TYPE. The medium subclass reuses this view and only changes the text size,
 * which is why tvHeadline is protected.
 */
package com.beltetec.allinone.messageallinone.adsusercase.admob.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.beltetec.allinone.messageallinone.adsusercase.admob.AdmobNativeAdvancedUtils;
import com.beltetec.allinone.messageallinone.ultil.Constance;

/**
 * List row that shows the native ad loaded for a type, or nothing when none is loaded.
 */
public class AdmobUnifiedLargeItemWidget extends FrameLayout {
    protected TextView tvHeadline;

    public AdmobUnifiedLargeItemWidget(@NonNull Context context) {
        super(context);
        tvHeadline = new TextView(context);
        tvHeadline.setGravity(Gravity.CENTER);
        tvHeadline.setTextColor(Color.BLACK);
        tvHeadline.setBackgroundColor(Color.parseColor("#FFE082"));
        tvHeadline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(tvHeadline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reads the cache on every call, so binding again after a load finishes shows the new ad. With
     * no ad cached the row is GONE and takes no space, while its old text stays in the hidden
     * view.
     */
    public void applyData(Constance.ADS_TYPE type) {
        UnifiedNativeAd unifiedNativeAd = AdmobNativeAdvancedUtils.getInstance().getUnifiedAdmobData(type);
        setVisibility(unifiedNativeAd == null ? GONE : VISIBLE);
        if (unifiedNativeAd != null) {
            tvHeadline.setText(unifiedNativeAd.getHeadline());
        }
    }
}
