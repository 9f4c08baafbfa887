/*
 * Stand-in for the Mobile Ads AdView (see MobileAds): a banner slot usable in a layout with only
 * android: attributes. No ad server is reachable, so a load ends, later on the main thread, with
 * "no fill" (AdRequest.ERROR_CODE_NO_FILL) logged as the real SDK logs it, and the slot stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing is checked; the SDK throws IllegalStateException when the ad size or unit ID is
     * unset at loadAd.
     */
    public void loadAd(AdRequest request) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                Log.i("Ads", "Ad failed to load: " + AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
