/*
 * Receives video events for the offerwall placement. Start and error are only logged. Completion
 * grants a reward to the activity held as the manager's context, and any exception from the grant
 * is logged instead of propagating into the SDK callback.
 */
package com.games.collectionboard.tapjoy;

import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TapjoyLog;

class OfferwallVideoListener implements TJPlacementVideoListener {

    /**
     * Supplies the context whose activity type decides who is rewarded.
     */
    final OfferwallManager manager;

    OfferwallVideoListener(OfferwallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onVideoStart(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onVideoStart");
        DebugLog.debugLog("TAG_Tapjoy", "onVideoStart");
    }

    /**
     * No reward is granted on a video error.
     */
    @Override
    public void onVideoError(TJPlacement placement, String error) {
        TapjoyLog.i("TAG_Tapjoy", "onVideoError");
        DebugLog.debugLog("TAG_Tapjoy", "onVideoError");
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onVideoComplete");
        DebugLog.debugLog("TAG_Tapjoy", "onVideoComplete");

        try {
            // Both activity types receive DebugLog.rewardAmount here, unlike the reported
            // quantity TicTacToe_MainActivity gets in OfferwallListener.
            if(manager.context instanceof MainActivity) {
                ((MainActivity)manager.context).grantReward(DebugLog.rewardAmount);
            } else if(manager.context instanceof TicTacToe_MainActivity) {
                ((TicTacToe_MainActivity)manager.context).grantReward(DebugLog.rewardAmount);
            }
        } catch (Exception e) {
            DebugLog.debugLog("TAG_Tapjoy", "Exception - tapjoy_loadAd ::: "+e);
        }
    }

}
