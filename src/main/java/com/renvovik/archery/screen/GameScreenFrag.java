/*
 * Hosts the game's rendering view, which is owned by AndroidLauncher, inside this fragment's
 * layout and draws the score overlay on top of it. When the view is created, the game view is
 * moved here from any earlier parent and the game object's call_homescreen runs. showScore updates
 * the arrow count and the total, and for a positive shot it fades in a points image. A 50-point
 * shot also shows an extra-arrow image and a bullseye pop with a sound. The back key asks for
 * confirmation before popping, and onDestroyView notifies the activity's contract.
 */
package com.renvovik.archery.screen;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.renvovik.archery.AndroidLauncher;
import com.renvovik.archery.GamePreferenceHandler;
import com.renvovik.archery.R;

public class GameScreenFrag extends Fragment {
    public static String TAG="GameScreenFrag";
    private TextView current_score_txt;
    private TextView total_no_of_arrows;
    private ImageView extra_arrow_img;
    /**
     * Only read and written through the accessors below.
     */
    private boolean isReplay;
    private ImageView current_score_img,bullsEyes;
    public boolean isReplay() {
        return isReplay;
    }

    public void setReplay(boolean replay) {
        isReplay = replay;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("LifeCycle",TAG+"  onCreateView");
        return inflater.inflate(R.layout.game_screen,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d("LifeCycle",TAG+"  onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The game view survives across fragments, and a View can have only one parent, so addView
        // would throw if the view were still attached. removeAllViews clears every child of that
        // old parent, not just the game view.
        ViewGroup parentViewGroup = (ViewGroup)((AndroidLauncher)getActivity()).getGameView().getParent();
        if (parentViewGroup!= null) {
            parentViewGroup.removeAllViews();
        }
        FrameLayout preantLayout=view.findViewById(R.id.game_screen_layout);
        preantLayout.addView((((AndroidLauncher)getActivity()).getGameView()));
        ((AndroidLauncher)getActivity()).getGameObject().call_homescreen();
        current_score_txt=view.findViewById(R.id.current_score_txt);
        total_no_of_arrows=view.findViewById(R.id.total_no_of_arrows);
        extra_arrow_img=view.findViewById(R.id.extra_arrow_img);
        current_score_img=view.findViewById(R.id.current_score_img);
        bullsEyes=view.findViewById(R.id.bulls_eye);
        Typeface tf= ResourcesCompat.getFont(getActivity(),R.font.sourcesanspro_bold);
        current_score_txt.setTypeface(tf);
        total_no_of_arrows.setTypeface(tf);
    }

    /**
     * The text views are null until onViewCreated, so calls made before then skip those updates.
     * For example, showScore(3, 50, 120, …) sets the arrows text to "3" and the total to "120",
     * then runs the 50-point effects. A shot score of 0 or less changes only the text.
     */
    public void showScore(int noOfArrows,int shootedScore,int overaAllScore,float x,float y){
        if(total_no_of_arrows!=null)
            total_no_of_arrows.setText(""+noOfArrows);

        if(current_score_txt!=null)
            current_score_txt.setText(""+overaAllScore);

        if(shootedScore>0){
            visibleNoAndArrows(shootedScore);
        }
    }

    private void visibleNoAndArrows(int shootedScore){
            if(extra_arrow_img!=null&&shootedScore==50){
                extra_arrow_img.setVisibility(View.VISIBLE);
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.0f);
                fadeOut.setDuration(2000);
                // setFillAfter keeps the view at alpha 0 after the fade, so it stays hidden while
                // its visibility is still VISIBLE. The next shot restarts the fade from alpha 1.
                fadeOut.setFillAfter(true);
                extra_arrow_img.setVisibility(View.VISIBLE);
                extra_arrow_img.startAnimation(fadeOut);
                animateBullsEye();
            }
            if(current_score_img!=null){
                current_score_img.setVisibility(View.VISIBLE);
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.0f);
                fadeOut.setDuration(2000);
                fadeOut.setFillAfter(true);
                // The background is chosen by getScoreImage before the fade starts, so the new
                // image is what fades.
                current_score_img.setBackgroundResource(getScoreImage(shootedScore));
                current_score_img.startAnimation(fadeOut);
            }
    }

    /**
     * Dialog buttons close the dialog on their own, so NO needs no action. YES pops the top entry,
     * which is the GameScreenFrag.TAG entry when HomeScreenFrag's play button added this screen.
     */
    public void onBackpressed(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage("Do you want lose your current score?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(getActivity()!=null){
                            getFragmentManager().popBackStack();
                        }
                    }
                }).setNegativeButton("NO",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialogBuilder.create().show();
    }
    @Override
    public void onStart() {
        super.onStart();
        Log.d("LifeCycle",TAG+" on Start");
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("LifeCycle",TAG+"  onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("LifeCycle",TAG+"  onPause");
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
    public void onDestroy() {
        super.onDestroy();
        Log.d("LifeCycle",TAG+"  onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("LifeCycle",TAG+"  onDestroyView");
        // The guard skips the contract call when the fragment is already detached from its
        // activity.
        if(getActivity()!=null) {
            ((AndroidLauncher)getActivity()).getAndroidContract().removeGameScreen();
        }
    }
    /**
     * Plays the bullseye sound, then scales the image from 0 to full size around its centre over
     * 800 ms. The overshoot interpolator briefly grows it past full size before it settles. The
     * image is made invisible again when the animation ends.
     */
    private void animateBullsEye(){
        if(bullsEyes!=null) {
            GamePreferenceHandler.getInstance().bullsEyeHitSoud();
            bullsEyes.setVisibility(View.VISIBLE);
            ScaleAnimation anim = new ScaleAnimation(0f,1f,0f,1f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF,0.5f);
            anim.setDuration(800);
            anim.setInterpolator(new OvershootInterpolator());
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(bullsEyes!=null)
                        bullsEyes.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bullsEyes.startAnimation(anim);
        }
    }

    /**
     * Only 5, 10, 20, 30 and 40 have their own images. Any other value, including 50 or for
     * example 25, falls through to points_50.
     */
    private int getScoreImage(int score){
        if(score==5){
            return R.drawable.points_5;
        }else if(score==10){
            return R.drawable.points_10;
        }else if(score==20){
            return R.drawable.points_20;
        }else if(score==30){
            return R.drawable.points_30;
        }else if(score==40){
            return R.drawable.points_40;
        }else {
            return R.drawable.points_50;
        }
    }
}
