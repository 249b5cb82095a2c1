/*
 * Owns a screen's three ad providers. A subclass calls initAds from onCreate, and from then on the
 * lifecycle overrides forward to the managers. The button handlers try AdMob first, then Audience
 * Network, and otherwise show a no-ad toast. The onStart, onResume, onPause, onStop and onDestroy
 * overrides all use the manager fields, so initAds must have run before onStart or they throw
 * NullPointerException.
 */
package com.games.collectionboard;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.games.collectionboard.ads.AdManager;
import com.games.collectionboard.tapjoy.OfferwallManager;

/**
 * What the app's two screens share: AdMob, Audience Network and the Tapjoy offerwall, their
 * lifecycle calls, and the Watch a video and Offers buttons.
 */
public abstract class AdsActivity extends Activity {

    AdManager admob;
    com.games.collectionboard.ads2.AdManager audienceNetwork;
    OfferwallManager offerwall;

    /** Runs from onCreate once the screen's layout is set. */
    protected void initAds() {
        admob = new AdManager(this);
        admob.setAdIds(getString(R.string.admob_ad_ids));
        audienceNetwork = new com.games.collectionboard.ads2.AdManager(this);
        audienceNetwork.initAds();
        offerwall = new OfferwallManager(this);
        offerwall.connect();
    }

    /** AdMob's interstitial, else Audience Network's. */
    protected void showInterstitial() {
        // showInterstitialAd returns false when AdMob had nothing to show, which is the only case
        // where Audience Network is tried; its result is dropped.
        if (!admob.showInterstitialAd()) {
            audienceNetwork.showInterstitialAd();
        }
    }

    public void onWatchVideoClick(View button) {
        if (admob.isRewardedAdAvailable()) {
            admob.showRewardedAd();
        } else if (audienceNetwork.isRewardedVideoReady()) {
            audienceNetwork.showRewardedVideoAd();
        } else {
            Toast.makeText(this, R.string.no_ad, Toast.LENGTH_SHORT).show();
        }
    }

    public void onOffersClick(View button) {
        // A null placement short-circuits the test, so the toast shows without calling
        // showOfferwall; the tests see placement null when the Tapjoy key is empty.
        if (offerwall.placement == null || !offerwall.showOfferwall()) {
            Toast.makeText(this, R.string.no_ad, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        offerwall.startTapjoySession();
    }

    @Override
    protected void onStop() {
        offerwall.stopTapjoySession();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        admob.onResume();
    }

    @Override
    protected void onPause() {
        admob.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        admob.onDestroy();
        audienceNetwork.destroyAds();
        super.onDestroy();
    }
}
