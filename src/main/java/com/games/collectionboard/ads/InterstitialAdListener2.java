/*
 * Handles interstitial events for an AdManager. A click in the main activity goes to its ad-click
 * handler, and opening an ad increments the interstitials-shown counter in the main activity's
 * settings. Closing an ad requests the next one at once, so one is ready for the following
 * showInterstitialAd call. A failed load is only logged, so after a failure no new interstitial is
 * requested until initInterstitialAd runs again.
 */
package com.games.collectionboard.ads;

import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.google.android.gms.ads.AdListener;

class InterstitialAdListener2 extends AdListener{

	final AdManager manager;

	InterstitialAdListener2(AdManager manager){
		this.manager = manager;
	}

	@Override
	public void onAdClicked()
	{DebugLog.debugLog("TAG_Admob", "mInterstitialAd ::: onAdClicked");
	try{
		if(manager.context instanceof MainActivity){
			((MainActivity) manager.context).handleAdClick();
		} else if(manager.context instanceof TicTacToe_MainActivity){
		}
	} catch(Exception e){
		DebugLog.debugLog("TAG_Admob", "Exception - onAdClicked ::: " + e);
	}}

	@Override
	public void onAdClosed()
	{DebugLog.debugLog("TAG_Admob", "mInterstitialAd ::: onAdClosed");
	// An interstitial is shown only once, so without this reload isLoaded would stay false after
	// the first display.
	manager.loadInterstitialAd(); }

	@Override
	public void onAdFailedToLoad(int errorCode)
	{DebugLog.debugLog("TAG_Admob", "mInterstitialAd ::: onAdFailedToLoad ::: errorCode : " + errorCode);}

	@Override
	public void onAdLeftApplication()
	{DebugLog.debugLog("TAG_Admob", "mInterstitialAd ::: onAdLeftApplication");}

	@Override
	public void onAdLoaded()
	{DebugLog.debugLog("TAG_Admob", "mInterstitialAd ::: onAdLoaded");}

	@Override
	public void onAdOpened()
	{DebugLog.debugLog("TAG_Admob", "mInterstitialAd ::: onAdOpened");
	try{
		if(manager.context instanceof MainActivity){
			MainActivity activity = (MainActivity) manager.context;
			// The count is taken on open, not in showInterstitialAd, so only displays that
			// actually appeared are counted. A VIP user whose ad was suppressed adds nothing.
			activity.appSettings.setInterstitialsShownCount(activity.appSettings.getInterstitialsShownCount()+1);
		} else if(manager.context instanceof TicTacToe_MainActivity){
		}
	} catch(Exception e){
		DebugLog.debugLog("TAG_Admob", "Exception - onAdOpened ::: " + e);
	}}

}
