// Stand-in for Google AdMob's InterstitialAd, which no registry here serves: showing it reports opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {

    String adUnitId = "";
    AdListener listener = new AdListener() {};

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The AdRequest is ignored, and an unset ad unit id fails the load with code 1, where AdMob's
     * loadAd throws instead.
     */
    public void loadAd(AdRequest request) {
        load(adUnitId);
    }

    protected void onLoaded() {
        listener.onAdLoaded();
    }

    protected void onFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }

    protected void onShown() {
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
