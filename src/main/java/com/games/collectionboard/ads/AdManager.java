/*
 * Owns the banner, interstitial and rewarded ads for one activity. Banners and the click and
 * reward handling only take effect when that activity is the main activity or the tic-tac-toe
 * activity. setAdIds is the entry point: it starts the SDK, splits one string into three unit ids,
 * and sets up each ad type whose id is longer than five characters. The listener classes in this
 * package read the context and ad fields directly, and after an ad closes they call
 * loadInterstitialAd or loadRewardedAd to reload it. Nearly every step catches Exception and only
 * logs it, so a failure leaves that ad absent instead of stopping the caller.
 */
package com.games.collectionboard.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class AdManager {

	Context context;

	AdView bannerAd;
	InterstitialAd interstitialAd;

	/**
	 * These stay empty until setAdIds runs. The length > 5 tests treat an id of five characters or
	 * fewer as unset.
	 */
	String bannerAdUnitId = "";
	String interstitialAdUnitId = "";
	String rewardedAdUnitId = "";

	public RewardedVideoAd rewardedAd;


	public AdManager(Context context){
		this.context =context;
	}

	/**
	 * Needs interstitialAd to have been created by initInterstitialAd first. When the field is
	 * null, the NullPointerException is caught and logged.
	 */
	final void loadInterstitialAd(){
		try{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);		
		}catch(Exception e){
			DebugLog.debugLog("TAG_Admob","Exception - admobLoadInterstitialAd : " + e);
		}		
	}


	final void loadRewardedAd() {
		try{
			// With no valid id nothing is requested, so isRewardedAdAvailable stays false.
			if(rewardedAdUnitId.length()> 5){
				DebugLog.debugLog("TAG_Admob", "R.string.admob_ad_id_rewarded is correct");
				rewardedAd.loadAd(rewardedAdUnitId,
						new AdRequest.Builder().build());		
			} else {
				DebugLog.debugLog("TAG_Admob", "R.string.admob_ad_id_rewarded is NOT correct");				
			}
		}catch(Exception e){
			DebugLog.debugLog("TAG_Admob","Exception - admobLoadRewardedVideoAd : " + e);
		}		
	}

	public void initBannerAd() {
		try {	
			DebugLog.debugLog("TAG_Admob", "admobInitBannerAd");

			try{
				// Only these two activity types get a banner view.
				if(context instanceof MainActivity || context instanceof TicTacToe_MainActivity){
					bannerAd = new AdView(context);
				}
			} catch (Exception e1){
				DebugLog.debugLog("TAG_Admob", "Exception - admobInitBannerAd ::: " + e1);
			}

			bannerAd.setAdSize(AdSize.BANNER);
			bannerAd.setAdUnitId(bannerAdUnitId);

			try{
				if(context instanceof MainActivity){
					// For the main activity the banner goes into a container on the static
					// likeFragment, which must already exist. setAdIds checks this before it calls
					// here.
					MainActivity.likeFragment.adContainer.addView(bannerAd);
				} else if (context instanceof TicTacToe_MainActivity){
					TicTacToe_MainActivity activity = (TicTacToe_MainActivity)context;
					activity.adContainer.addView(bannerAd);

				}
			} catch (Exception e1){
				DebugLog.debugLog("TAG_Admob", "Exception - admobInitBannerAd ::: " + e1);
			}

			initBannerAdListener();

			AdRequest adRequest = new AdRequest.Builder().build();

			try{
				if(context instanceof MainActivity){
					MainActivity activity = (MainActivity)context;
					// VIP users get a hidden view, and no request is made.
					if(activity.isVip())
						bannerAd.setVisibility(View.GONE);
					else {
						DebugLog.debugLog("TAG_Admob", "admobInitBannerAd - showing banner ad...");
						bannerAd.setVisibility(View.VISIBLE);					
						bannerAd.loadAd(adRequest);
					}
				} else if (context instanceof TicTacToe_MainActivity){
					DebugLog.debugLog("TAG_Admob", "admobInitBannerAd - showing banner ad...");
					bannerAd.setVisibility(View.VISIBLE);					
					bannerAd.loadAd(adRequest);
				}
			} catch(Exception e){
				DebugLog.debugLog("TAG_Admob", "Exception - admobInitBannerAd ::: " + e);				
			}




		} catch (Exception e)
		{
			bannerAd.setVisibility(View.GONE);
			DebugLog.debugLog("TAG_Admob", "admobInitBannerAd - Exception ::: " + e);
		}
	}



	public void setAdIds(String adId) {
		try{
			initSdk();

			// The positions are fixed: 0 is the banner, 1 the interstitial and 2 the rewarded ad.
			// A missing segment throws ArrayIndexOutOfBoundsException and leaves that id as it
			// was. For example, "abcdefg@a@hijklmn" sets the banner and interstitial ids, the
			// rewarded id stays empty, and no rewarded ad is set up.
			String[] adIds =  adId.split("@a@");				

			try{
				bannerAdUnitId = adIds[0].trim();					
			} catch (Exception e1){
				DebugLog.debugLog("TAG_Admob", "setAdmobAdId - AD_UNIT_ID_Banner - Exception ::: " + e1);				
			}

			try{
				interstitialAdUnitId = adIds[1].trim();					
			} catch (Exception e1){
				DebugLog.debugLog("TAG_Admob", "setAdmobAdId - AD_UNIT_ID_Interstitial - Exception ::: " + e1);				
			}

			try{
				rewardedAdUnitId = adIds[2].trim();					
			} catch (Exception e1){
				DebugLog.debugLog("TAG_Admob", "setAdmobAdId - AD_UNIT_ID_Rewarded - Exception ::: " + e1);				
			}

			DebugLog.debugLog("TAG_Admob", "AD_UNIT_ID_Banner :: " + bannerAdUnitId);
			DebugLog.debugLog("TAG_Admob", "AD_UNIT_ID_Interstitial :: " + interstitialAdUnitId);
			DebugLog.debugLog("TAG_Admob", "AD_UNIT_ID_Rewarded :: " + rewardedAdUnitId);

			if(bannerAdUnitId.length() > 5){
				try{
					if(context instanceof MainActivity){

						// The main activity's fragment may not exist yet. If it does not, one
						// retry is posted for 3000 ms later, and the retry does not reschedule
						// itself. new Handler() binds to the calling thread's looper, so this path
						// needs a thread that has one.
						boolean success = initBannerAdIfFragmentReady();
						if(!success){
							Handler bannerInitHandler = new Handler();
							bannerInitHandler.postDelayed(new BannerInitTask(this),3000);
						}

					} else if (context instanceof TicTacToe_MainActivity){
						initBannerAd();				
					}			
				} catch(Exception e){
					DebugLog.debugLog("TAG_Admob", "Exception - setAdmobAdId ::: " + e);
				}

			}

			if(interstitialAdUnitId.length()> 5){
				initInterstitialAd();
			}

			if(rewardedAdUnitId.length() > 5){
				initRewardedAd();
			}
		} catch(Exception e){
			DebugLog.debugLog("TAG_Admob", "setAdmobAdId - Exception ::: " + e);			
		}
	}

	public void initBannerAdListener()
	{
		try{
			bannerAd.setAdListener(new BannerAdListener(this));

		}catch(Exception e){DebugLog.debugLog("TAG_Admob","Exception - admobInitBannerAdListener : "+e);}
	}

	public boolean initBannerAdIfFragmentReady(){
		try{
			// Reads the fragment through a static field, so readiness does not depend on this
			// manager's context.
			if(MainActivity.likeFragment != null){
				DebugLog.debugLog("TAG_Admob", "calling fragment.admobInitBannerAd() ::: fragment is NOT null");
				initBannerAd();
				return true;
			} else {
				DebugLog.debugLog("TAG_Admob", "calling fragment.admobInitBannerAd() ::: fragment is null");
			}			

		}catch(Exception e){
			DebugLog.debugLog("TAG_Admob", "MainActivity.admobInitBannerAd - Exception ::: " + e);
		}	
		return false;
	}


	public void initInterstitialAd() {
		try{
			// The ad is created, its listener set and then its load started, in that order, so
			// load callbacks reach the listener.
			interstitialAd =new InterstitialAd(context);
			interstitialAd.setAdUnitId(interstitialAdUnitId);

			initInterstitialAdListener();		
			loadInterstitialAd();

		}catch(Exception e){
			DebugLog.debugLog("TAG_Admob","Exception - admobInitInterstitialAd : "+e);
		}
	}

	public void initInterstitialAdListener() {
		try{
			interstitialAd.setAdListener(new InterstitialAdListener2(this));

		}catch(Exception e){
			DebugLog.debugLog("TAG_Admob","Exception - admobInitInterstitialAdListener : "+e);
		}		
	}


	public void initRewardedAd() {
		try{
			rewardedAd = MobileAds.getRewardedVideoAdInstance(context);

			// The listener is attached before the first load so that its events are received.
			initRewardedAdListener();
			loadRewardedAd();

		}catch(Exception e){
			DebugLog.debugLog("TAG_Admob","Exception - admobInitRewardedAd : "+e);
		}			
	}

	public void initRewardedAdListener() {
		try{
			rewardedAd.setRewardedVideoAdListener(new RewardedAdCallback(this));

		}catch(Exception e){
			DebugLog.debugLog("TAG_Admob","Exception - admobInitRewardedAdListener : "+e);
		}	
	}

	public boolean showInterstitialAd() {
		try {
			// Returns true whenever an interstitial is loaded, even when a VIP user of the main
			// activity suppresses the display. Callers therefore cannot tell whether the ad was
			// actually shown.
			if (isInterstitialIdSet() && interstitialAd.isLoaded() ) {

				try{
					if(context instanceof MainActivity){
						if(!((MainActivity)context).isVip())
							interstitialAd.show();
					} else if (context instanceof TicTacToe_MainActivity){
						interstitialAd.show();				
					}				
				} catch(Exception e){
					DebugLog.debugLog("TAG_Admob", "Exception - admobShowInterstitialAd ::: " + e);
				}

				return true;
			}
			else
			{
				DebugLog.debugLog("TAG_Admob", "The interstitial wasn't loaded yet.");

			}
		} catch (Exception e) {
			DebugLog.debugLog("TAG_Admob", "exception - displayInterstitial");
		}
		return false;

	}

	public boolean showRewardedAd() {
		try {
			// Returns true only when show was actually called on a loaded ad.
			if (rewardedAd != null){
				if (rewardedAd.isLoaded()) {
					rewardedAd.show();
					return true;
				} else {
					DebugLog.debugLog("TAG_Admob", "admobShowRewardedAd ::: rewarded ad wasn't loaded yet");
				}				
			} else {
				DebugLog.debugLog("TAG_Admob", "admobShowRewardedAd ::: mRewardedVideoAd is null");
			}

		} catch (Exception e) {
			DebugLog.debugLog("TAG_Admob", "Exception - admobShowRewardedAd : " + e);
		}
		return false;
	}

	public void initSdk(){
		try {			
			MobileAds.initialize(context, new AdSdkInitListener(this));
		} catch(Exception e){
			DebugLog.debugLog("TAG_Admob", "Exception - initSdk : " + e);
		}		
	}

	public boolean isInterstitialIdSet() {
		// Checks only the id length, not whether an ad object exists or has loaded.
		if (interstitialAdUnitId.length() >5)
			return true;
		return false;
	}

	public boolean isRewardedAdAvailable() {
		try{
			if(rewardedAd!=null) {
				if(rewardedAd.isLoaded()){
					return true;
				}
			} else {
				DebugLog.debugLog("TAG_Admob", "isAnyRewardedAdAvailable - mRewardedVideoAd is null");
			}
		} catch (Exception e){
			DebugLog.debugLog("TAG_Admob", "Exception - isAnyRewardedAdAvailable : " + e);
		}
		return false;
	}

	/**
	 * Only the rewarded ad receives lifecycle calls here. The banner and interstitial are not
	 * paused, resumed or destroyed by this manager.
	 */
	public void onDestroy() {
		try{
			if(rewardedAd!=null)
				rewardedAd.destroy(context);
		}catch(Exception e){
			DebugLog.debugLog("TAG_Admob","Admob - onDestroy - Exception : "+e);
		}		
	}

	public void onPause() {
		try{
			if(rewardedAd!=null)
				rewardedAd.pause(context);
		} catch(Exception e){
			DebugLog.debugLog("TAG_Admob", "Exception - onPause : " + e);
		}		
	}

	public void onResume() {
		try{
			if(rewardedAd!=null)
				rewardedAd.resume(context);
		} catch(Exception e){
			DebugLog.debugLog("TAG_Admob", "Exception - onResume : " + e);
		}		
	}

}
