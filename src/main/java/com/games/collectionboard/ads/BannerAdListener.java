/*
 * Logs banner ad events for the AdManager that created it and acts on two of them. When the ad
 * closes it hides the manager's banner view. When the user leaves the app from the banner it calls
 * the main activity's ad-click handler, while the tic-tac-toe activity gets no click handling.
 * Load failures are only logged and not retried.
 */
package com.games.collectionboard.ads;

import android.view.View;

import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener{

	final AdManager manager;

	BannerAdListener(AdManager manager){
		this.manager = manager;
	}

	@Override
	public void onAdClicked()
	{DebugLog.debugLog("TAG_Admob", "mAdView onAdClicked");}

	@Override
	public void onAdClosed()
	{DebugLog.debugLog("TAG_Admob", "mAdView onAdClosed");
	// The view is hidden rather than reloaded, so the banner stays hidden until initBannerAd runs
	// again.
	manager.bannerAd.setVisibility(View.GONE); }

	@Override
	public void onAdFailedToLoad(int errorCode)
	{DebugLog.debugLog("TAG_Admob", "mAdView onAdFailedToLoad ::: " + errorCode); }

	@Override
	public void onAdLeftApplication()
	{DebugLog.debugLog("TAG_Admob", "mAdView onAdLeftApplication");
	try{
		// Banner clicks are counted through onAdLeftApplication, while the interstitial listener
		// uses onAdClicked.
		if(manager.context instanceof MainActivity){
			((MainActivity) manager.context).handleAdClick();
		} else if(manager.context instanceof TicTacToe_MainActivity){
		}
	} catch(Exception e){
		DebugLog.debugLog("TAG_Admob", "Exception - admobInitBannerAdListener ::: " + e);
	}}

	@Override
	public void onAdLoaded()
	{DebugLog.debugLog("TAG_Admob", "mAdView onAdLoaded");}

	@Override
	public void onAdOpened()
	{DebugLog.debugLog("TAG_Admob", "mAdView onAdOpened");}

}
