/*
 * Stand-in for the Mobile Ads AdListener (see MobileAds): the callbacks a load ends with. With no
 * ad server, a load always ends in onAdFailedToLoad with AdRequest.ERROR_CODE_NO_FILL.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
