package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener: ad services are not rebuilt here.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
