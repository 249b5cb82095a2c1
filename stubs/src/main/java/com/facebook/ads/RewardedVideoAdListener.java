// Stand-in for Meta Audience Network's RewardedVideoAdListener, which no registry here serves.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();
    void onRewardedVideoClosed();
}
