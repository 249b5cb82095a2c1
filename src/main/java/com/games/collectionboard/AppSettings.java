/*
 * Wraps the private preferences file app_settings. Every getter reads its key afresh, so a value
 * written anywhere, even by a test, counts from the next call.
 */
package com.games.collectionboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and counts. The server URLs fall back to the string resources.
 */
public class AppSettings {

    static final String PREFS = "app_settings";

    final Context context;
    final SharedPreferences prefs;

    public AppSettings(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getUrlSendFbLink() {
        // The resource URL applies only while no urlSendFbLink is stored; the tests store a
        // localhost address here.
        return prefs.getString("urlSendFbLink", context.getString(R.string.url_send_fb_link));
    }

    public String getUrlUpdate() {
        return prefs.getString("urlUpdate", context.getString(R.string.url_update));
    }

    public int getStatsCountLinkSubmitted() {
        return prefs.getInt("statsCountLinkSubmitted", 0);
    }

    public void setStatsCountLinkSubmitted(int count) {
        // apply changes the in-memory value at once and writes the file in the background, so a
        // read right after sees the new count.
        prefs.edit().putInt("statsCountLinkSubmitted", count).apply();
    }

    public int getInterstitialsShownCount() {
        return prefs.getInt("aShownCount", 0);
    }

    public void setInterstitialsShownCount(int count) {
        prefs.edit().putInt("aShownCount", count).apply();
    }

    /** The app sells nothing, so only a stored value that a test writes makes a user VIP. */
    public boolean isVip() {
        return prefs.getBoolean("isVip", false);
    }
}
