/*
 * Keeps the coins in a plain field shown through coinsText. grantReward adds to it and redraws,
 * and the back key shows an interstitial before the screen finishes.
 */
package com.games.collectionboard.games.tictactoe;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.games.collectionboard.AdsActivity;
import com.games.collectionboard.R;

/**
 * The tic-tac-toe screen: the player's coins, earned from ads and offers, and a banner.
 * Leaving it with Back shows an interstitial.
 */
public class TicTacToe_MainActivity extends AdsActivity {

    public LinearLayout adContainer;
    TextView coinsText;
    /**
     * Stored nowhere, so every new instance starts at 0.
     */
    int coins = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tictactoe);
        adContainer = findViewById(R.id.adContainer);
        coinsText = findViewById(R.id.coins);
        // Adds nothing and only writes the starting text, so it must follow the findViewById calls
        // above.
        grantReward(0);
        initAds();
    }

    public void grantReward(int amount) {
        coins += amount;
        coinsText.setText(getString(R.string.coins, coins));
    }

    @Override
    public void onBackPressed() {
        showInterstitial();
        super.onBackPressed();
    }
}
