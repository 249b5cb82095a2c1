package com.games.collectionboard;

import android.util.Log;

/**
 * Logging, and the app's counters that the ad managers and the link tasks share.
 */
public class DebugLog {

    /** The user's reward points, sent with the next link and cleared once the server rewards it. */
    public static long lastCheckTime = 0;
    /** Links the server has added in this run, and when the last one was added. */
    public static int submittedCount = 0;
    public static long lastSubmitTime = 0;
    /** The least number of likes a photo needs. */
    public static int minLikes = 20;
    /** The points that one rewarded video or offer is worth. */
    public static int defaultUserId = 10;

    /** Audience Network's interstitial and rewarded loads in the current ad window, and their caps. */
    public static int photoCount = 0;
    public static int likeCount = 0;
    public static int maxPhotosPerWindow = 3;
    public static int maxLikesPerWindow = 3;

    /** Tapjoy's logging and debug switches. */
    public static boolean isRated = false;
    public static boolean isCelebrationShown = false;

    public static void debugLog(String tag, String message) {
        Log.d(tag, message);
    }
}
