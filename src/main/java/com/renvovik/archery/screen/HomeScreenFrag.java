/*
 * Runs the home menu. It shows the best score, opens the game or the settings dialog, and sends
 * the back key to the exit screen. Play replaces this fragment with GameScreenFrag on the back
 * stack under that fragment's TAG. The fragment owns a looping background MediaPlayer that is
 * created once and kept across view rebuilds. The player starts or resumes in onResume when the
 * music preference allows, pauses in onPause, and is released in onDestroy. A static counter
 * cycles each time the view is built.
 */
package com.renvovik.archery.screen;

import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.renvovik.archery.GamePreferenceHandler;
import com.renvovik.archery.R;
import com.renvovik.archery.dialogs.SettingDialog;

public class HomeScreenFrag extends Fragment {
    public static String TAG="HomeScreen";
    /**
     * This belongs to the fragment instance, not the view. A back-stack replace destroys only the
     * view, so the same player is reused when the view is rebuilt.
     */
    MediaPlayer mediaPlayer;
    /**
     * The counter is static, so it is shared by all instances. It steps 1, 2 and then resets to 0
     * on every third view creation.
     */
    public static int NO_TIMES_HOME_SHOWED =0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("LifeCycle",TAG+"  onCreateView");
        return inflater.inflate(R.layout.home_screen,container,false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d("LifeCycle",TAG+"  onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.play_button).setOnClickListener(view1 -> {
            Fragment frag = new GameScreenFrag();
            // The back-stack name GameScreenFrag.TAG is what GameOverFrag.moveToHome pops
            // inclusively to return here.
            getFragmentManager()
                .beginTransaction()
                .addToBackStack(GameScreenFrag.TAG)
                .replace(R.id.frag_parent, frag, GameScreenFrag.TAG)
                .commit();
            GamePreferenceHandler.getInstance().Click_Sound();
        });
        // A null Message means music was turned off in the settings; any other means on.
        view.findViewById(R.id.setting_button).setOnClickListener(view1 -> {
            GamePreferenceHandler.getInstance().Click_Sound();
            new SettingDialog(getActivity(), GamePreferenceHandler.getInstance(), msg -> {
                if (msg == null) pauseBgMusic(); else playBgMusic();
                return true;
            }).show();
        });
        TextView scoreText=view.findViewById(R.id.high_place_holder);
        Typeface tf= ResourcesCompat.getFont(getActivity(),R.font.sourcesanspro_bold);
        scoreText.setTypeface(tf);
        // The "" + prefix keeps setText from treating the int as a resource id.
        scoreText.setText(""+GamePreferenceHandler.getInstance().getBestScore(1));
        if(++NO_TIMES_HOME_SHOWED >= 3)
            NO_TIMES_HOME_SHOWED = 0;
        // MediaPlayer.create returns null if it cannot create the player, which is why the next
        // check tests for null again.
        if(mediaPlayer==null){
            mediaPlayer=MediaPlayer.create(getActivity(),R.raw.bg_music);
            mediaPlayer.setLooping(true);
        }
        // The player starts only when the stored music preference is on. onResume then calls
        // playBgMusic, whose isPlaying check stops it from starting twice.
        if(mediaPlayer!=null&& GamePreferenceHandler.getInstance().gutMusicstatus()){
            mediaPlayer.start();
        }
    }
    public void onBackpressed() {
      // The exit screen goes on the back stack so that its no button can pop back to this screen.
      Fragment frag=new ExitScreenFrag();
      getFragmentManager()
              .beginTransaction()
              .addToBackStack(ExitScreenFrag.TAG)
              .replace(R.id.frag_parent, frag, ExitScreenFrag.TAG)
              .commit();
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
        playBgMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("LifeCycle",TAG+"  onPause");
        // Replacing this fragment with the game screen also triggers onPause, so the music stops
        // when play is pressed.
        pauseBgMusic();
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
        if(mediaPlayer!=null){
            // After release the player cannot be used, so the field is set to null and the guards
            // in playBgMusic and pauseBgMusic then skip it.
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("LifeCycle",TAG+"  onDestroyView");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("LifeCycle",TAG+"  newConfig "+newConfig);
    }
    public void playBgMusic(){
        // The player starts only if it exists, is not already playing and the music preference is
        // on.
        if(mediaPlayer!=null&& !mediaPlayer.isPlaying() && GamePreferenceHandler.getInstance().gutMusicstatus()){
            mediaPlayer.start();
        }
    }
   public void  pauseBgMusic(){
       // A player that is not playing or is null is left alone.
       if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
           mediaPlayer.pause();
       }
   }
}
