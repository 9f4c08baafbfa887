/*
 * Stand-in for the Mobile Ads AdLoader (see MobileAds), which loads native ads. No ad server is
 * reachable, so each load reports "no fill" (AdRequest.ERROR_CODE_NO_FILL) to the AdListener
 * later, on the main thread, as the real SDK reports its results; the native-ad listener is never
 * called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
    }

    /**
     * The request is never read, and every call posts its own failure, so two loads bring two
     * onAdFailedToLoad calls.
     */
    public void loadAd(AdRequest request) {
        synchronized (this) {
            loading = true;
        }
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                synchronized (AdLoader.this) {
                    loading = false;
                }
                Log.i("Ads", "Ad failed to load (" + adUnitId + "): " + AdRequest.ERROR_CODE_NO_FILL);
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;

        /**
         * The context is dropped, so null passes here; the SDK's builder rejects a null context.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
