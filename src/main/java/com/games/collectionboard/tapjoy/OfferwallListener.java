/*
 * Receives Tapjoy placement events for the offerwall placement built by OfferwallManager. Most
 * events are only logged, some to TapjoyLog as well. Two events act. Showing content immediately
 * requests fresh content for the next display. A reward request grants currency to the activity
 * held as the manager's context and then marks the request as completed.
 */
package com.games.collectionboard.tapjoy;

import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TapjoyLog;

class OfferwallListener implements TJPlacementListener {

    /**
     * Supplies the context that decides who is rewarded, plus the method that re-requests content.
     */
    final OfferwallManager manager;

    OfferwallListener(OfferwallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        DebugLog.debugLog("TAG_Tapjoy", "onRequestSuccess for placement " + placement.getName());

        // A request can succeed without content; this branch only logs that case, and nothing else
        // changes.
        if (!placement.isContentAvailable()) {
            DebugLog.debugLog("TAG_Tapjoy", "No Offerwall content available for placement " + placement.getName());
            return;
        }
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        DebugLog.debugLog("TAG_Tapjoy", "onRequestFailure for placement " + placement.getName() + ", Error: " + error);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onContentReady for placement " + placement.getName());
        DebugLog.debugLog("TAG_Tapjoy", "onContentReady for placement " + placement.getName());
    }

    /**
     * requestOfferwallContent builds a new placement with new listeners and stores it in
     * manager.placement while this one is still showing. The next showOfferwall then checks the
     * new placement.
     */
    @Override
    public void onContentShow(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onContentShow for placement " + placement.getName());
        DebugLog.debugLog("TAG_Tapjoy", "onContentShow for placement " + placement.getName());
        manager.requestOfferwallContent();
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onContentDismiss for placement " + placement.getName());
        DebugLog.debugLog("TAG_Tapjoy", "onContentDismiss for placement " + placement.getName());
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        DebugLog.debugLog("TAG_Tapjoy", "onPurchaseRequest for placement " + placement.getName());
    }

    /**
     * MainActivity receives DebugLog.rewardAmount whatever the quantity. TicTacToe_MainActivity
     * receives the quantity Tapjoy reports, for example 5 for a request of 5.
     */
    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        DebugLog.debugLog("TAG_Tapjoy", "onRewardRequest for placement " + placement.getName());

        DebugLog.debugLog("TAG_Tapjoy", "Reward request: Placement: " + placement.getName() + " for: " + quantity + " " + itemId + "(s)");

        // A failed grant is caught and logged so that request.completed() below still runs. For a
        // context that is neither activity, nothing is granted, but the request is still
        // completed.
        try {
            if(manager.context instanceof MainActivity) {
                ((MainActivity)manager.context).grantReward(DebugLog.rewardAmount);
            } else if(manager.context instanceof TicTacToe_MainActivity) {
                ((TicTacToe_MainActivity)manager.context).grantReward(quantity);
            }
        } catch (Exception e) {
            DebugLog.debugLog("TAG_Tapjoy", "Exception - tapjoy_loadAd ::: "+e);
        }

        // mark the reward request as handled
        request.completed();
    }

    @Override
    public void onClick(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onClick for placement " + placement.getName());
        DebugLog.debugLog("TAG_Tapjoy", "onClick for placement " + placement.getName());
    }

}
