// Part of the stand-in for Meta Audience Network, which no registry here serves: what its interstitial and
// rewarded ads share. No ad network is reached: a load with a placement id of more than 5 characters makes
// the ad ready, any other fails; a shown or destroyed ad is no longer ready.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd<L extends AdListener> implements Ad {

    final String placementId;
    L listener;
    boolean loaded;
    boolean destroyed;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public class LoadAdConfig {
        public LoadAdConfig withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        destroyed = false;
        post(() -> {
            loaded = placementId != null && placementId.length() > 5;
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill for placement " + placementId));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * True only after destroy; the library also reports an ad invalidated once it expires.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    /**
     * Returns nothing, while the library's show returns whether the ad was shown.
     */
    public void show() {
        if (loaded && !destroyed) {
            loaded = false;
            post(this::onShown);
        }
    }

    public void destroy() {
        loaded = false;
        destroyed = true;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    abstract void onShown();
}
