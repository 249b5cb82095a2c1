// Part of the stand-in for Google AdMob, which no registry here serves: what its interstitial and rewarded
// ads share. No ad network is reached: a load with an ad unit id of more than 5 characters makes the ad
// ready, any other fails; a shown ad is no longer ready.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {

    protected boolean loaded;

    protected void load(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Every failure reports error code 1, where AdMob reports a code for the actual cause.
            loaded = adUnitId.length() > 5;
            if (loaded) {
                onLoaded();
            } else {
                onFailedToLoad(1);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(this::onShown);
        }
    }

    protected abstract void onLoaded();

    protected abstract void onFailedToLoad(int errorCode);

    protected abstract void onShown();
}
