/*
 * Gates ad loading on ad clicks. onAdClick only counts, and the hour window rolls over lazily
 * inside canLoadAds, which also zeroes Audience Network's load counts in DebugLog.
 */
package com.games.collectionboard;

import android.os.SystemClock;

/**
 * Counts ad clicks in a window of an hour. Past 2 clicks no more ads are loaded until the next
 * window, which also clears Audience Network's load counts.
 */
public class AdLimiter {

    static final long WINDOW_MS = 60 * 60 * 1000;
    static final int MAX_CLICKS = 2;

    long windowStart = SystemClock.elapsedRealtime();
    int clicks = 0;

    public void onAdClick() {
        clicks++;
    }

    public boolean canLoadAds() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes, so setting the device clock cannot reopen
        // the window early.
        if (now - windowStart >= WINDOW_MS) {
            windowStart = now;
            clicks = 0;
            DebugLog.interstitialLoads = 0;
            DebugLog.rewardedLoads = 0;
        }
        return clicks < MAX_CLICKS;
    }
}
