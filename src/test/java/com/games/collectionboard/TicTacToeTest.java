/*
 * Walks the tic-tac-toe screen's reward paths in order, then checks that Back shows AdMob's
 * interstitial and finishes the screen.
 */
package com.games.collectionboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class TicTacToeTest extends AppFixture {

    @Test
    public void bannerRewardsAndInterstitialOnBack() {
        TicTacToe_MainActivity activity = start(TicTacToe_MainActivity.class);
        assertEquals("Ad", ((TextView) activity.adContainer.getChildAt(0)).getText().toString());
        TextView coins = activity.findViewById(R.id.coins);

        click(activity, R.id.watchVideo);
        assertEquals("Coins: 1", coins.getText().toString());
        ((AdsActivity) activity).admob.rewardedAd.destroy(activity);
        click(activity, R.id.watchVideo);
        assertEquals("Coins: 4", coins.getText().toString());
        click(activity, R.id.offers);
        // Example: 1 coin from AdMob's video and 3 from Audience Network's make 4, then 5 plus
        // rewardAmount 10 makes 19.
        assertEquals("Coins: " + (4 + 5 + DebugLog.rewardAmount), coins.getText().toString());

        // Cleared so that only log lines from the back press are searched.
        ShadowLog.clear();
        activity.onBackPressed();
        idle(Duration.ZERO);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("TAG_Admob").stream().anyMatch(log -> log.msg.contains("mInterstitialAd ::: onAdOpened")));
    }
}
