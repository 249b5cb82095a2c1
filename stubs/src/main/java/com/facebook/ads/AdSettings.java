// Stand-in for Meta Audience Network's AdSettings, which no registry here serves: test devices change nothing here.
package com.facebook.ads;

public class AdSettings {

    /**
     * Ignored here; the library registers the device for test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
