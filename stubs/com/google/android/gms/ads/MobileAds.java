/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads is not served
 * here and its ad server can't be reached). Initialization only records that it happened; every ad
 * request later reports that no ad was served (see AdLoader and AdView). Only the members the app
 * calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static Context applicationContext;

    private MobileAds() {
    }

    /** Starts the SDK once per process; later calls change nothing. */
    public static synchronized void initialize(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }
}
