/*
 * Stand-in for the Mobile Ads AdRequest (see MobileAds): a request carries no targeting here.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code an AdListener gets when the server had no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
