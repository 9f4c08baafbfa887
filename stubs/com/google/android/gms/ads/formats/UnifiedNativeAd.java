/*
 * Stand-in for the Mobile Ads UnifiedNativeAd (see com.google.android.gms.ads.MobileAds): the
 * assets of a served native ad. No ad server is reachable here, so none is ever loaded and the
 * loaded listener is never called.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract Double getStarRating();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
