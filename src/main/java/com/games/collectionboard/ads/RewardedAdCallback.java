/*
 * Receives rewarded video events for an AdManager and grants rewards to the hosting activity. The
 * main activity is credited with the fixed DebugLog.rewardAmount and ignores the amount the ad
 * reports, while the tic-tac-toe activity gets the ad's own amount. Closing the video loads the
 * next one, which is how a rewarded ad becomes available again after each view. The other events
 * are only logged.
 */
package com.games.collectionboard.ads;

import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedAdCallback implements RewardedVideoAdListener{

	final AdManager manager;

	RewardedAdCallback(AdManager manager){
		this.manager = manager;
	}

	@Override
	public void onRewarded(RewardItem reward) {
		DebugLog.debugLog("TAG_Admob", "onRewarded! reward.getType() : " + reward.getType() + "  "
				+ "reward.getAmount() : " + reward.getAmount());
		try{
			if(manager.context instanceof MainActivity){
				MainActivity activity = (MainActivity) manager.context;
				// For example, if the ad reports 10 and rewardAmount is 50, the main activity is
				// granted 50 and the tic-tac-toe activity would be granted 10.
				activity.grantReward(DebugLog.rewardAmount);
			} else if(manager.context instanceof TicTacToe_MainActivity){
				TicTacToe_MainActivity activity = (TicTacToe_MainActivity) manager.context;
				activity.grantReward(reward.getAmount());
			}
		} catch(Exception e){
			DebugLog.debugLog("TAG_Admob", "Exception - onRewarded ::: " + e);
		}
	}

	@Override
	public void onRewardedVideoAdClosed() {
		DebugLog.debugLog("TAG_Admob", "onRewardedVideoAdClosed");
		// The reload happens on close whether or not onRewarded fired, so a skipped video still
		// queues a new ad.
		manager.loadRewardedAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		// There is no retry here. After a failed load, isRewardedAdAvailable stays false until
		// another load is requested.
		DebugLog.debugLog("TAG_Admob", "onRewardedVideoAdFailedToLoad ::: errorCode : " + errorCode);
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		DebugLog.debugLog("TAG_Admob", "onRewardedVideoAdLeftApplication");
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		DebugLog.debugLog("TAG_Admob", "onRewardedVideoAdLoaded");
	}

	@Override
	public void onRewardedVideoAdOpened() {
		DebugLog.debugLog("TAG_Admob", "onRewardedVideoAdOpened");
	}

	@Override
	public void onRewardedVideoCompleted() {
		DebugLog.debugLog("TAG_Admob", "onRewardedVideoCompleted");
	}

	@Override
	public void onRewardedVideoStarted() {
		DebugLog.debugLog("TAG_Admob", "onRewardedVideoStarted");
	}

}
