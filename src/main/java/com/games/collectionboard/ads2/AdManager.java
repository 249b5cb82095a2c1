/*
 * Wraps the Audience Network SDK's interstitial and rewarded video ads for the activity passed in
 * as the Context. initAds initializes the SDK and then creates each ad object with its listener,
 * and each create requests a first load. The listeners call loadInterstitialInitial or
 * loadRewardedInitial again after a dismissal or close, so each ad type reloads itself until its
 * static counter on DebugLog reaches its cap. Loads happen only for a MainActivity context whose
 * adLimiter allows them, or for a TicTacToe_MainActivity context. The show methods return false
 * instead of throwing when no usable ad is loaded, and destroyAds releases the SDK objects.
 */
package com.games.collectionboard.ads2;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.games.collectionboard.DebugLog;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.ads3.AdUnitIds;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;

public class AdManager {

    /**
     * Public because both listener classes log under manager.tag.
     */
    public String tag = "TAG_FB_Ads";
    /**
     * Used only by showInterstitialAd; the other interstitial messages log under tag.
     */
    public String interstitialTag = "TAG_FB_Ads_interstitial";

    RewardedVideoAdListener rewardedListener;
    InterstitialAdListener interstitialListener;

    /**
     * Decides which activity may load ads and receive rewards; the listeners read it through
     * manager.context.
     */
    Context context;

    /**
     * Supplies the unit IDs that are read once, when each ad object is created.
     */
    AdUnitIds placementIds = new AdUnitIds();
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Must run before loadInterstitialAd, which dereferences interstitialAd. An SDK exception is
     * only logged, so if construction fails the field keeps its previous value and
     * showInterstitialAd reports false.
     */
    public void createInterstitialAd() {
        try {
            interstitialAd = new InterstitialAd(this.context, placementIds.interstitialAdUnit);
            // The listener has to exist before the first load, because the load config attaches
            // it.
            interstitialListener = new InterstitialAdListener2(this);
            loadInterstitialInitial();
        } catch (Exception e) {
            DebugLog.debugLog(tag, "Exception : "+e);
        }
    }

    public void createRewardedVideoAd() {
        try {
            rewardedVideoAd = new RewardedVideoAd(this.context, placementIds.videoAdUnit);
            rewardedListener = new RewardedAdListener(this);
            loadRewardedInitial();
        } catch (Exception e) {
            DebugLog.debugLog(tag, "Exception : "+e);
        }
    }

    /**
     * Loads only while DebugLog.interstitialLoads is below DebugLog.maxInterstitialLoads. The counter rises
     * per load request, not per display, so with a limit of 3 the fourth request is skipped.
     * Requires createInterstitialAd to have run.
     */
    public void loadInterstitialAd() {
        if(DebugLog.interstitialLoads < DebugLog.maxInterstitialLoads) {
            DebugLog.debugLog(tag, "loading now, fbAdsShown_interstitial : "+DebugLog.interstitialLoads);
            AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
            // If loadAd throws, the counter below is not raised, and the exception reaches the
            // catch in loadInterstitialInitial.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
            DebugLog.interstitialLoads++;
        } else {
            DebugLog.debugLog(tag, "NOT loading now because, fbAdsShown_interstitial : "+DebugLog.interstitialLoads);
        }
    }

    /**
     * Entry point for the first load and for each reload after a dismissal. A MainActivity context
     * loads only while adLimiter.canLoadAds() is true. A TicTacToe_MainActivity context skips the
     * limiter but is still held to the DebugLog cap. Any other context never loads.
     */
    public void loadInterstitialInitial() {
        try {
            if(context instanceof MainActivity) {
                if(((MainActivity)context).adLimiter.canLoadAds()) {
                    loadInterstitialAd();
                }
            } else if(context instanceof TicTacToe_MainActivity) {
                loadInterstitialAd();
            }

        } catch (Exception e) {
            DebugLog.debugLog(tag, "Exception - FB_Ads_load_interstitial_initial ::: "+e);
        }
    }

    /**
     * Uses the same kind of cap as interstitials, but with DebugLog.rewardedLoads against
     * maxRewardedLoads, so the two ad types are limited separately.
     */
    public void loadRewardedVideoAd() {
        if(DebugLog.rewardedLoads < DebugLog.maxRewardedLoads) {
            DebugLog.debugLog(tag, "loading now, fbAdsShown_rewarded : "+DebugLog.rewardedLoads);
            AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedListener).build());
            DebugLog.rewardedLoads++;
        } else {
            DebugLog.debugLog(tag, "NOT loading now because, fbAdsShown_rewarded : "+DebugLog.rewardedLoads);
        }
    }

    /**
     * Same gating as loadInterstitialInitial. The inner try catches a limiter or load failure for
     * MainActivity and logs it, so the outer catch only sees failures from the
     * TicTacToe_MainActivity branch.
     */
    public void loadRewardedInitial() {
        try {
            if(context instanceof MainActivity) {
                try {
                    if (((MainActivity)context).adLimiter.canLoadAds()) {
                        loadRewardedVideoAd();
                    }
                } catch (Exception e) {
                    DebugLog.debugLog(tag, "Exception - FB_Ads_load_rewarded_initial : "+e);
                }
            } else if(context instanceof TicTacToe_MainActivity) {
                loadRewardedVideoAd();
            }

        } catch (Exception e) {
            DebugLog.debugLog(tag, "Exception - FB_Ads_load_rewarded_initial ::: "+e);
        }
    }

    /**
     * Returns true only when an ad is loaded, is not invalidated, and show() returns without
     * throwing. It also returns false when createInterstitialAd never produced an ad.
     */
    public boolean showInterstitialAd() {
        try {
            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                DebugLog.debugLog(interstitialTag, "The Interstitial Ad wasn't loaded yet.");
                return false;
            }
            if (interstitialAd.isAdInvalidated()) {
                DebugLog.debugLog(interstitialTag, "The Interstitial Ad wasn't loaded yet.");
                return false;
            }
            // Show the ad
            interstitialAd.show();
            return true;
        } catch (Exception e) {
            DebugLog.debugLog(interstitialTag, "FbAudienceNetwork - FB_Ads_showInterstitialAd - Exception : "+e);
            return false;
        }
    }

    /**
     * Same three-way check as showInterstitialAd, but every message is logged under tag.
     */
    public boolean showRewardedVideoAd() {
        try {
            if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
                DebugLog.debugLog(tag, "The Rewarded Ad wasn't loaded yet.");
                return false;
            }

            if (rewardedVideoAd.isAdInvalidated()) {
                DebugLog.debugLog(tag, "The Rewarded Ad wasn't loaded yet.");
                return false;
            }

            // Show the ad
            rewardedVideoAd.show();
            return true;

        } catch (Exception e) {
            DebugLog.debugLog(tag, "FbAudienceNetwork - FB_Ads_showRewardedVideoAd - Exception : "+e);
            return false;
        }
    }

    /**
     * Runs the same checks as showRewardedVideoAd without showing anything, so callers can test
     * readiness before offering a reward.
     */
    public boolean isRewardedVideoReady() {
        try {
            if ((rewardedVideoAd != null) && (rewardedVideoAd.isAdLoaded()) && !rewardedVideoAd.isAdInvalidated()) {
                return true;
            }
        } catch (Exception e) {
            DebugLog.debugLog(tag, "Exception : "+e);
        }
        return false;
    }

    /**
     * The SDK is initialized before any ad object is created. The rewarded ad is created first, so
     * its load request goes out before the interstitial's.
     */
    public void initAds() {
        AudienceNetworkAds.initialize(context);
        AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER_2");
        createRewardedVideoAd();
        createInterstitialAd();
    }

    /**
     * Nulling rewardedVideoAd makes later calls to showRewardedVideoAd and isRewardedVideoReady
     * return false.
     */
    public void destroyAds() {
        //release ads if not null
        try {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
                rewardedVideoAd = null;
            } if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        } catch (Exception e) {
            DebugLog.debugLog(tag, "onDestroy - Exception : "+e);
        }
    }

}
