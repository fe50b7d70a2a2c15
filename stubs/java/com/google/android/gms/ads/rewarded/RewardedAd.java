// Stand-in for Google Mobile Ads (not served by any registry here): a rewarded video that loads at
// once. show() plays no video: it opens, earns the ad unit's reward and closes, in that order, and
// the ad must be loaded again before it shows again.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    /**
     * The reward that the ad unit is set up to give for one watched video.
     */
    static final int REWARD_AMOUNT = 5;

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(0);
            return;
        }
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem(REWARD_AMOUNT));
        callback.onRewardedAdClosed();
    }
}
