/*
 * Checks MainActivity end to end against LinkServer and the ad stubs. Each test starts a fresh
 * screen after AppFixture's setup, fills the form through the static likeFragment and clicks real
 * views. It then reads the dialogs, toasts, DebugLog statics and stored counts the app leaves
 * behind.
 */
package com.games.collectionboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tapjoy.Tapjoy;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppFixture {

    static final String LINK = "https://example.com/photos/1";
    static final String USER = "100012345678";
    /**
     * Must match the app's toast text exactly, since assertEquals compares it.
     */
    static final String ERROR = "An error occurred. Please check internet connection";

    MainActivity activity;

    @Before
    public void startMainScreen() {
        // JUnit runs the superclass @Before first, so the server URLs are stored before this
        // activity reads them.
        activity = start(MainActivity.class);
    }

    void submit(String link) {
        MainActivity.likeFragment.photoLink.setText(link);
        MainActivity.likeFragment.fbId.setText(USER);
        click(activity, R.id.submit);
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    View banner() {
        return MainActivity.likeFragment.adContainer.getChildAt(0);
    }

    @Test
    public void startsWithFragmentBannerAndOfferwall() {
        assertTrue(activity.isLikeFragmentShown());
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals("Ad", ((TextView) banner()).getText().toString());
        assertTrue(Tapjoy.isConnected());
        assertTrue(activity.offerwall.placement.isContentReady());
    }

    @Test
    public void vipUserSeesNoBannerNorInterstitial() {
        prefs().edit().putBoolean("isVip", true).apply();
        // Cleared so that banner below can only read the fragment of the second, VIP screen.
        MainActivity.likeFragment = null;
        activity = start(MainActivity.class);
        assertEquals(View.GONE, banner().getVisibility());
        submit(LINK);
        assertEquals(0, activity.appSettings.getInterstitialsShownCount());
        // Being able to show it still proves the submit did not use it.
        assertTrue("Audience Network's interstitial is still unshown", activity.audienceNetwork.showInterstitialAd());
    }

    @Test
    public void submitAddsLinkShowsInterstitialAndSendsIdOnce() {
        submit(LINK);
        assertTrue(dialogMessage().startsWith("Photo successfully added."));
        assertEquals(1, DebugLog.submittedCount);
        assertEquals(1, activity.appSettings.getInterstitialsShownCount());
        submit(LINK + "/2");
        // Two submits but one id on the server: the id is sent only once per run.
        assertEquals(List.of(USER), server.ids);
    }

    @Test
    public void serverAnswersExistedAndRewarded() {
        submit(LINK);
        submit(LINK);
        // The same link a second time gets the already-added answer in the form's message line,
        // not a dialog.
        assertTrue(MainActivity.likeFragment.message.getText().toString().startsWith("Sorry, you have already"));
        DebugLog.rewardedPoints = 10;
        submit(LINK + "/2");
        assertTrue(dialogMessage().startsWith("Rewarded !"));
        // The rewarded answer clears the points, and after three submits the stored count is 1.
        assertEquals(0, DebugLog.rewardedPoints);
        assertEquals(1, activity.appSettings.getStatsCountLinkSubmitted());
    }

    @Test
    public void oldVersionEmptyLinkAndNoServerFail() throws Exception {
        submit("");
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
        server.stop();
        // A server demanding version 2 answers with the old-version text; startServer stores the
        // new port, and AppSettings reads the URL afresh.
        server = startServer(2);
        submit(LINK);
        assertTrue(dialogMessage().startsWith("old version"));
        server.stop();
        submit(LINK);
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
        assertEquals(0, DebugLog.submittedCount);
    }

    @Test
    public void rewardedVideosGrantPoints() {
        click(activity, R.id.watchVideo);
        assertEquals(DebugLog.rewardAmount, DebugLog.rewardedPoints);
        assertTrue(activity.admob.isRewardedAdAvailable());
        // Destroying AdMob's reloaded rewarded ad makes the second click fall back to Audience
        // Network, which also grants rewardAmount: 10 points, then 20.
        activity.admob.rewardedAd.destroy(activity);
        click(activity, R.id.watchVideo);
        assertEquals(2 * DebugLog.rewardAmount, DebugLog.rewardedPoints);
    }

    @Test
    public void audienceNetworkInterstitialsStopAtCap() {
        for (int shown = 0; shown < DebugLog.maxInterstitialLoads; shown++) {
            assertTrue(activity.audienceNetwork.showInterstitialAd());
            idle(Duration.ZERO);
        }
        // With the cap of 3, the fourth show finds no ad and the load count has stopped at 3.
        assertFalse(activity.audienceNetwork.showInterstitialAd());
        assertEquals(DebugLog.maxInterstitialLoads, DebugLog.interstitialLoads);
    }

    @Test
    public void adClicksPastCapStopLoadsUntilNextWindow() {
        banner().performClick();
        assertTrue(activity.adLimiter.canLoadAds());
        banner().performClick();
        assertFalse(activity.adLimiter.canLoadAds());
        assertTrue(activity.audienceNetwork.showRewardedVideoAd());
        idle(Duration.ZERO);
        // Still 1, from the initial load: past the click cap, no reload followed the show.
        assertEquals(1, DebugLog.rewardedLoads);
        assertFalse(activity.audienceNetwork.isRewardedVideoReady());
        // Idling the paused looper also advances SystemClock, so AdLimiter's hour has passed and
        // its next check zeroes the counts.
        idle(Duration.ofHours(1));
        activity.audienceNetwork.loadRewardedInitial();
        idle(Duration.ZERO);
        assertEquals(1, DebugLog.rewardedLoads);
        assertTrue(activity.audienceNetwork.isRewardedVideoReady());
    }

    @Test
    public void offerwallGrantsVideoAndRewardRequest() {
        click(activity, R.id.offers);
        // One offer click yields both a video reward and a reward request, each worth
        // rewardAmount.
        assertEquals(2 * DebugLog.rewardAmount, DebugLog.rewardedPoints);
        idle(Duration.ZERO);
        assertTrue(activity.offerwall.placement.isContentReady());
    }

    @Test
    public void emptyTapjoyKeyLeavesOfferwallUnconnected() {
        com.games.collectionboard.tapjoy.OfferwallManager manager =
                new com.games.collectionboard.tapjoy.OfferwallManager(RuntimeEnvironment.getApplication());
        manager.connect();
        idle(Duration.ZERO);
        assertFalse(Tapjoy.isConnected());
        assertEquals(null, manager.placement);
    }
}
