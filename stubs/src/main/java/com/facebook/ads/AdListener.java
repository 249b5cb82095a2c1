// Stand-in for Meta Audience Network's AdListener, which no registry here serves: the callbacks that every ad has.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);
    void onError(Ad ad, AdError adError);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
