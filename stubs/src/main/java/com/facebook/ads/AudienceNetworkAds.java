// Stand-in for Meta Audience Network's AudienceNetworkAds, which no registry here serves: there is nothing to initialize.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here; the library's call starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
