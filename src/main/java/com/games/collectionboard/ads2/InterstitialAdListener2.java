/*
 * Receives interstitial events for one AdManager and logs each one under the manager's tag.
 * Dismissal is the only event that acts: it asks the manager for the next interstitial. A load
 * error is only logged and is not retried from here.
 */
package com.games.collectionboard.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.games.collectionboard.DebugLog;

class InterstitialAdListener2 implements InterstitialAdListener {

    /**
     * Supplies the log tag and the reload entry point.
     */
    final AdManager manager;

    InterstitialAdListener2(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
        DebugLog.debugLog(manager.tag, "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        DebugLog.debugLog(manager.tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
        DebugLog.debugLog(manager.tag, "Interstitial ad displayed.");
    }

    /**
     * The reload goes through loadInterstitialInitial, so the activity limiter and the
     * DebugLog.interstitialLoads cap both apply; once the cap is reached, dismissals stop
     * producing new ads.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        DebugLog.debugLog(manager.tag, "Interstitial ad dismissed.");
        // Load the next interstitial
        manager.loadInterstitialInitial();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        DebugLog.debugLog(manager.tag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        DebugLog.debugLog(manager.tag, "Interstitial ad impression logged!");
    }

}
