// Stand-in for the Tapjoy offerwall SDK, which no registry here serves: no offer server is reached.
// connect succeeds with a non-empty SDK key and fails with an empty one; placements come from getPlacement.
// It keeps no debug switch and follows no activity.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {

    static boolean connected;

    /**
     * The context and connect flags are ignored, so passing ENABLE_LOGGING turns on no logging
     * here.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        post(() -> {
            connected = sdkKey != null && !sdkKey.isEmpty();
            if (connected) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void setActivity(Activity current) {
    }

    public static void onActivityStart(Activity started) {
    }

    public static void onActivityStop(Activity stopped) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
