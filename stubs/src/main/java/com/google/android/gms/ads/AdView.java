// Stand-in for Google AdMob's banner AdView, which no registry here serves: no ad network is reached.
// A load with an ad unit id of more than 5 characters shows a plain solid box with the word "Ad";
// a click on it reports onAdClicked and onAdLeftApplication.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Extends TextView here, while the library's AdView is a ViewGroup holding the ad's own views.
 */
public class AdView extends TextView {

    String adUnitId = "";
    AdListener listener = new AdListener() {};
    boolean loaded;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (loaded) {
                listener.onAdClicked();
                listener.onAdLeftApplication();
            }
        });
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.length() > 5) {
                loaded = true;
                setText("Ad");
                setTextColor(Color.WHITE);
                setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(1);
            }
        });
    }
}
