/*
 * Shows an exit confirmation screen with a medium-rectangle banner ad. The yes button ends the
 * whole process and the no button plays a click and pops the back stack. onCreateView finds the ad
 * container and then builds and loads the AdView into it. onResume, onPause and onDestroy pass the
 * fragment's lifecycle on to that AdView, and the other overrides only log.
 */
package com.renvovik.archery.screen;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvovik.archery.GamePreferenceHandler;
import com.renvovik.archery.R;
import com.renvovik.archery.ads.AdmobImpl;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ExitScreenFrag extends Fragment {
    public static String TAG="ExitScreenFrag";
    private View rootView;
    /**
     * Created in initRectAdView and set to null in onDestroy, so the lifecycle guards below skip
     * it once it is destroyed.
     */
    private AdView adView;
    private FrameLayout adViewPreant;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d("LifeCycle",TAG+"  onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("LifeCycle",TAG+"  onCreateView");
        rootView= inflater.inflate(R.layout.exit_screen,container,false);
        rootView.findViewById(R.id.yes_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null){
                    // System.exit(0) stops the whole process rather than finishing the activity.
                    System.exit(0);
                }
            }
        });
        rootView.findViewById(R.id.no_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null){
                    GamePreferenceHandler.getInstance().Click_Sound();
                    // HomeScreenFrag adds this screen with addToBackStack, so popping here undoes
                    // that replace and brings the home screen back.
                    getFragmentManager().popBackStack();
                }
            }
        });
        // This must run before initRectAdView, which attaches the ad to adViewPreant; in the other
        // order the field is still null and the ad loads but is never added to the layout.
        adViewPreant=rootView.findViewById(R.id.adView);
        initRectAdView();
        return rootView;
    }
    @Override
    public void onResume() {
        Log.d("LifeCycle",TAG+"  onResume");
        super.onResume();
        if(adView!=null)
        adView.resume();
    }
    @Override
    public void onPause() {
        Log.d("LifeCycle",TAG+"  onPause");
        super.onPause();
        if(adView!=null)
            adView.pause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("LifeCycle",TAG+"  onDestroy");
        if(adView!=null) {
            // The AdView is destroyed before the reference is cleared, so the ad's resources are
            // freed while it is still reachable.
            adView.destroy();
            adView=null;
        }
    }
    /**
     * getActivity() is the ad's context, so this method must run while the fragment is attached.
     * The request is sent before the view is placed, and if adViewPreant is null the ad still
     * loads but is not shown.
     */
    public void initRectAdView(){
        adView=new AdView(getActivity());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdmobImpl.admob_exit_banner_ad_id);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        if(adViewPreant!=null)
        adViewPreant.addView(adView);
    }
    @Override
    public void onStart() {
        super.onStart();
        Log.d("LifeCycle",TAG+" on Start");
    }
    @Override
    public void onStop() {
        super.onStop();
        Log.d("LifeCycle",TAG+"  onStop");
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("LifeCycle",TAG+"  onSaveInstanceState");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("LifeCycle",TAG+"  onDestroyView");
    }
}
