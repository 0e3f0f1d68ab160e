/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (ad service, not rebuilt here). A request
 * carries nothing the stand-in reads.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
