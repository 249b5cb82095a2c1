// Stand-in for Tapjoy's TapjoyLog, which no registry here serves: writes to Android's log.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
