/*
 * Stand-in for the Mobile Ads NativeAdOptions (see com.google.android.gms.ads.MobileAds): the
 * default options; the app sets none.
 */
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
