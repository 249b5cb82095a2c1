// Stand-in for Google AdMob's RewardedVideoAd, which no registry here serves: showing it plays no video but
// reports opened, started, completed, a reward of 1 coin, then closed.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class RewardedVideoAd extends FullScreenAd {

    RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        load(adUnitId);
    }

    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    protected void onFailedToLoad(int errorCode) {
        listener.onRewardedVideoAdFailedToLoad(errorCode);
    }

    protected void onShown() {
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem("coins", 1));
        listener.onRewardedVideoAdClosed();
    }

    /**
     * Pause and resume do nothing here, since no video plays, and destroy only clears the loaded
     * state and keeps the listener.
     */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        loaded = false;
    }
}
