// Stand-in for Google AdMob's MobileAds, which no registry here serves: initializes nothing and hands out rewarded ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Every call makes a new ad here, where AdMob hands back one shared instance.
        return new RewardedVideoAd();
    }
}
