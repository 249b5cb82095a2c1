// Stand-in for Google AdMob's RewardItem, which no registry here serves: what a watched video is worth.
package com.google.android.gms.ads.reward;

public class RewardItem {

    final String type;
    final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
