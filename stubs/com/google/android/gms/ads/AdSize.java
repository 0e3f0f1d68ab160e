/*
 * Stand-in for the Google Mobile Ads SDK's AdSize (ad service, not rebuilt here).
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
