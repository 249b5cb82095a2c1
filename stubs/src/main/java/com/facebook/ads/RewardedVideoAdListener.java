// Stand-in for Meta Audience Network's RewardedVideoAdListener, which no registry here serves.
package com.facebook.ads;

public interface RewardedVideoAdListener {
    void onAdLoaded(Ad ad);
    void onError(Ad ad, AdError adError);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
    void onRewardedVideoCompleted();
    void onRewardedVideoClosed();
}
