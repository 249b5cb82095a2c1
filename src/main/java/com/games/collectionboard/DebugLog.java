/*
 * Holds process-wide static counters beside a thin Log.d wrapper. Being static, they outlive any
 * one activity but not the process, and the tests reset them before each run.
 */
package com.games.collectionboard;

import android.util.Log;

/**
 * Logging, and the app's counters that the ad managers and the link tasks share.
 */
public class DebugLog {

    /** The user's reward points, sent with the next link and cleared once the server rewards it. */
    public static long rewardedPoints = 0;
    /** Links the server has added in this run, and when the last one was added. */
    public static int submittedCount = 0;
    public static long lastSubmitTime = 0;
    /** The least number of likes a photo needs. */
    public static int minLikes = 20;
    /** The points that one rewarded video or offer is worth. */
    public static int rewardAmount = 10;

    /** Audience Network's interstitial and rewarded loads in the current ad window, and their caps. */
    public static int interstitialLoads = 0;
    public static int rewardedLoads = 0;
    /**
     * A new AdLimiter window zeroes the two load counts above but never these caps.
     */
    public static int maxInterstitialLoads = 3;
    public static int maxRewardedLoads = 3;

    /** Tapjoy's logging and debug switches. */
    public static boolean tapjoyLogging = false;
    public static boolean tapjoyDebug = false;

    public static void debugLog(String tag, String message) {
        Log.d(tag, message);
    }
}
