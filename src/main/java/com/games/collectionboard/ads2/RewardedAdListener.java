/*
 * Handles rewarded video events for one AdManager. Completion grants a reward to the activity held
 * as the manager's context, and closing requests the next rewarded ad. The other events are only
 * logged. Reward and reload sit in separate callbacks, so whether a reward is granted depends only
 * on onRewardedVideoCompleted being called.
 */
package com.games.collectionboard.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;

class RewardedAdListener implements RewardedVideoAdListener {

    final AdManager manager;

    RewardedAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        DebugLog.debugLog(manager.tag, "Rewarded video ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        DebugLog.debugLog(manager.tag, "Rewarded video ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        DebugLog.debugLog(manager.tag, "Rewarded video ad impression logged!");
    }

    @Override
    public void onRewardedVideoCompleted() {
        DebugLog.debugLog(manager.tag, "Rewarded video completed!");

        //perform rewarding operation here
        try {
            // MainActivity gets DebugLog.rewardAmount and TicTacToe_MainActivity a fixed 3. Any
            // other context gets nothing. A failed grant is only logged, so it does not escape
            // into the SDK callback.
            if(manager.context instanceof MainActivity) {
                ((MainActivity)manager.context).grantReward(DebugLog.rewardAmount);
            } else if(manager.context instanceof TicTacToe_MainActivity) {
                ((TicTacToe_MainActivity)manager.context).grantReward(3);
            }
        } catch (Exception e) {
            DebugLog.debugLog(manager.tag, "Exception - onRewardedVideoCompleted ::: "+e);
        }
    }

    /**
     * The reload passes through loadRewardedInitial, so both the limiter and the
     * DebugLog.rewardedLoads cap apply.
     */
    @Override
    public void onRewardedVideoClosed() {
        DebugLog.debugLog(manager.tag, "Rewarded video ad closed!");
        // Load a new ad
        manager.loadRewardedInitial();
    }

    /**
     * A failed load is only logged; the next attempt comes only from a later close or a new
     * createRewardedVideoAd.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        DebugLog.debugLog(manager.tag, "Rewarded video ad failed to load: " + adError.getErrorMessage());
    }
}
