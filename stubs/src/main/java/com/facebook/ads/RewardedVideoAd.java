// Stand-in for Meta Audience Network's RewardedVideoAd, which no registry here serves: showing it plays no
// video but reports the impression, the completed video, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    /**
     * The context is ignored here.
     */
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    void onShown() {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
