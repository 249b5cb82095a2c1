// Stand-in for Meta Audience Network's InterstitialAd, which no registry here serves: showing it reports
// displayed and the impression, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    /**
     * The context is ignored here.
     */
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    void onShown() {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
