package com.games.collectionboard.ads3;

/**
 * Audience Network placement ids: placeholders for the app's own.
 */
public class AdUnitIds {

    /** The interstitial placement. */
    public final String interstitialAdUnit = "YOUR_PLACEMENT_ID_INTERSTITIAL";
    /** The rewarded video placement. */
    public final String videoAdUnit = "YOUR_PLACEMENT_ID_REWARDED_VIDEO";
}
