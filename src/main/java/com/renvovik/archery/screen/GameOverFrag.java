/*
 * Shows the finished game's score and the stored best score in a bold font, with both strings
 * passed through the HTML parser so markup in the string resources is rendered. The new score
 * comes from the static Gamescreen.totalscore, and the best score comes from
 * GamePreferenceHandler. Replay pops one back-stack entry. Home and the back key both pop
 * everything down to and including the GameScreenFrag entry. An interstitial ad is requested each
 * time the view is created.
 */
package com.renvovik.archery.screen;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.renvovik.archery.GamePreferenceHandler;
import com.renvovik.archery.Gamescreen;
import com.renvovik.archery.R;
import com.renvovik.archery.ads.AdmobImpl;

public class GameOverFrag extends Fragment {
    public static String TAG="GameOverFrag";
    private TextView newScore,highScore;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("LifeCycle",TAG+"  onCreateView");
        return inflater.inflate(R.layout.game_over_screen,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("LifeCycle",TAG+"  onViewCreated");
        // getActivity() must be non-null here, so this runs only while the fragment is attached.
        Typeface tf= ResourcesCompat.getFont(getActivity(),R.font.sourcesanspro_bold);
        newScore=view.findViewById(R.id.newScore);
        highScore=view.findViewById(R.id.highScore);
        newScore.setTypeface(tf);
        highScore.setTypeface(tf);
        // The score is formatted into the string resource first, and the result is then parsed as
        // HTML so tags in the resource become styled text.
        newScore.setText(setHtmlText(getString(R.string.new_Score,Gamescreen.totalscore)));
        highScore.setText(setHtmlText(getString(R.string.high_score,GamePreferenceHandler.getInstance().getBestScore(1)))) ;
        view.findViewById(R.id.replayButton).setOnClickListener(v -> {
            GamePreferenceHandler.getInstance().Click_Sound();
            // Pops only the most recent back-stack transaction.
            getFragmentManager().popBackStack();
        });
        view.findViewById(R.id.homeButton).setOnClickListener(v -> {
            GamePreferenceHandler.getInstance().Click_Sound();
            moveToHome();
        });
        // This runs inside onViewCreated, so every time the view is recreated a new interstitial
        // is requested.
        AdmobImpl.getInstance(getActivity()).showInterstialAd();
    }

    /**
     * On API 24 and above the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used. On older
     * devices only the single-argument form exists.
     */
    private Spanned setHtmlText(String s){
        Spanned result=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(s);
        }
        return result;
    }
    /**
     * The back key does the same as the home button.
     */
    public void onBackpressed(){
        moveToHome();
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
    }

    private void moveToHome(){
        // HomeScreenFrag names its play transaction GameScreenFrag.TAG. Popping that name
        // inclusively removes the entry and every entry above it. For example, a stack of
        // [GameScreenFrag, game over] drops both and leaves the home screen.
        getFragmentManager().popBackStack(GameScreenFrag.TAG,FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
