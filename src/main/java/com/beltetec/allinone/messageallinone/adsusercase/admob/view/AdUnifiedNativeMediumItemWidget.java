package com.beltetec.allinone.messageallinone.adsusercase.admob.view;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * The smaller native ad row, used between news rows.
 */
public class AdUnifiedNativeMediumItemWidget extends AdmobUnifiedLargeItemWidget {

    public AdUnifiedNativeMediumItemWidget(@NonNull Context context) {
        super(context);
        tvHeadline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
