/*
 * Manages AdMob banner, interstitial and rewarded ads through one static instance. That instance
 * holds the activity only weakly. initAds() starts all three loads. The show methods display an ad
 * when one is ready, and otherwise start a load and return without showing anything. After an ad
 * closes, the next one is loaded. A rewarded ad passes its reward amount to the activity, which
 * must be an AndroidLauncher. destroyObjs() tears the ads down and clears the instance, so the
 * next getInstance() binds to a new activity.
 */
package com.renvovik.archery.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import com.renvovik.archery.AndroidLauncher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;

public class AdmobImpl {

    private String admob_app_id = "<ADMOB_APP_ID>";
    private String admob_banner_ad_id = "<ADMOB_BANNER_AD_UNIT_ID>";
    private String admob_int_ad_id = "<ADMOB_INTERSTITIAL_AD_UNIT_ID>";
    private String admob_reward_ad_id = "<ADMOB_REWARDED_AD_UNIT_ID>";
    public static String admob_exit_banner_ad_id = "<ADMOB_EXIT_BANNER_AD_UNIT_ID>";
    /**
     * Set to null after a failed load or a failed show, which is what lets showRewardedVideo()
     * reload it.
     */
    private RewardedAd rewardedAd ;
    private static AdmobImpl adombiImpl ;
    private AdView adView;
    /**
     * Weak, so the long-lived static instance does not stop the activity from being collected.
     * Once the activity is gone, get() returns null.
     */
    private WeakReference<Activity> acwRef ;
    private InterstitialAd interstitialAd ;

    private AdmobImpl(Activity activity){
        acwRef = new WeakReference<>(activity);
    }

    /**
     * After the first call, the argument is ignored until destroyObjs() clears the instance.
     */
    public static AdmobImpl getInstance(Activity context){
        if(adombiImpl==null){
            adombiImpl = new AdmobImpl(context);
        }
        return adombiImpl;
    }


    /**
     * Each loader quietly does nothing if the activity has already been collected.
     */
    public  void initAds(){
        loadBannerAd();
        initInterstitial();
        loadRewardedVideoAd();
    }

    /**
     * Each call builds a new AdView and replaces the previous reference. If the activity is gone,
     * adView keeps its old value.
     */
    public void loadBannerAd() {
        Activity activity = acwRef.get();
        if (activity != null) {
            adView = new AdView(activity);
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.setAdUnitId(admob_banner_ad_id);
            AdRequest adRequest = getAdRequest();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Creates the interstitial only once. Later calls do nothing even if the ad is not loaded.
     */
    private void initInterstitial(){
        if(interstitialAd==null){
            if(acwRef.get()!=null){
                interstitialAd = new InterstitialAd(acwRef.get());
                interstitialAd.setAdUnitId(admob_int_ad_id);
                loadInterstitilaAd();
            }
        }
    }

    /**
     * Requests a load only when the ad is neither loaded nor loading, so repeated calls never
     * stack up requests.
     */
    private void loadInterstitilaAd(){
        if(interstitialAd!=null){
            if(!interstitialAd.isLoaded()){
                if(!interstitialAd.isLoading()){
                    AdRequest adRequest = getAdRequest();
                    interstitialAd.loadAd(adRequest);
                }
            }
        }
    }

    /**
     * The listener is replaced on every call. Its onAdClosed reloads, so the next show has an ad
     * ready. If no ad is ready, this call only starts a load and shows nothing.
     */
    public void showInterstialAd(){
        if(interstitialAd!=null){
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitilaAd();
                }
            });
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else{
                if(!interstitialAd.isLoading()){
                    loadInterstitilaAd();
                }
            }
        }
    }

    /**
     * This must only be called while the activity is alive, because the activity is used here
     * without a null check. loadBannerAd() makes that check before calling.
     */
    private AdSize getAdSize(){
        Activity activity = acwRef.get();
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Takes 60% of the screen width, converted to dp. For example, 1080 px at density 2.75
        // gives 648 / 2.75 = 235.6, truncated to 235 dp. The adaptive size then picks the banner
        // height for that width.
        int adWidth = (int) (widthPixels *.6f / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(acwRef.get(),adWidth);
    }

    public AdView getAdView(){
        return adView;
    }

    /**
     * Forwards the lifecycle call to the banner. Before a banner exists, this does nothing.
     */
    public void resumeAdView(){
        if(adView!=null){
            adView.resume();
        }
    }

    public void pauseAdVIew(){
        if(adView!=null){
            adView.pause();
        }
    }

    /**
     * Creates a new RewardedAd on every call. A failed load clears it, so the next show request
     * tries again.
     */
    private void loadRewardedVideoAd(){
        if(acwRef.get()!=null){
            rewardedAd = new RewardedAd(acwRef.get(), admob_reward_ad_id);
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    super.onRewardedAdLoaded();
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    super.onRewardedAdFailedToLoad(errorCode);
                    rewardedAd = null;
                }
            };
            rewardedAd.loadAd(getAdRequest(), adLoadCallback);
        }
    }

    /**
     * Returns true only when an ad was actually shown. Otherwise it returns false, so the caller
     * can retry, and starts a fresh load unless one is still under way.
     */
    public boolean showRewardedVideo(){
        if(rewardedAd!=null){
            if(rewardedAd.isLoaded()){
                if(acwRef.get()!=null){
                    // The callback is built fresh for each show.
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            super.onRewardedAdOpened();
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            super.onRewardedAdClosed();
                            // Reloads after the ad closes, so the next request can show an ad
                            // straight away.
                            loadRewardedVideoAd();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // The cast below requires the held activity to be an AndroidLauncher;
                            // any other activity type throws ClassCastException.
                            int reward = rewardItem.getAmount();
                            Activity activity = acwRef.get();
                            if(activity!=null){
                                ((AndroidLauncher)activity).gotReward(reward);
                            }

                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            super.onRewardedAdFailedToShow(errorCode);
                            // Clearing it means the next showRewardedVideo() call starts a new
                            // load.
                            rewardedAd = null;
                        }
                    };
                    rewardedAd.show(acwRef.get(), adCallback);
                    // Returns true as soon as show is called, before any reward has been earned.
                    return true;
                }
            }
        }
        // An ad that exists but is still loading gets no second load request.
        if(rewardedAd==null){
            loadRewardedVideoAd();
        }
        return false;
    }





    /**
     * Clears the static first, so a later getInstance() creates a new instance. The banner is
     * destroyed; the other two ads are only dereferenced.
     */
    public void destroyObjs(){
        adombiImpl = null;
        if(adView!=null){
            adView.destroy();
            adView = null;
        }
        if(interstitialAd!=null){
            interstitialAd = null;
        }
        rewardedAd = null;
    }
    /**
     * A plain request with no targeting options.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

}
