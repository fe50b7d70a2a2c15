/*
 * Runs the game and its Android screens together. onCreate builds the libGDX game and its view,
 * adds the ad banner, and on a fresh start puts the home fragment in frag_parent. The game calls
 * back through the LibgdxContract methods, which move to the UI thread to show the more-arrows
 * dialog or the shot's score. gotReward goes the other way, onto the libGDX thread. The
 * AndroidContract field stays null until the game's create passes itself to initAndoridContract,
 * so getAndroidContract returns null before that.
 */
package com.renvovik.archery;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.renvovik.archery.ads.AdmobImpl;
import com.renvovik.archery.dialogs.MoreArrowsDialog;
import com.renvovik.archery.interfaces.GetMoreDialogCallbacks;
import com.renvovik.archery.screen.GameOverFrag;
import com.renvovik.archery.screen.GameScreenFrag;
import com.renvovik.archery.screen.HomeScreenFrag;

/**
 * The one activity. It holds the libGDX view that GameScreenFrag shows, the fragment screens in
 * frag_parent and the banner. Calls from the game arrive on the libGDX thread and are moved to the
 * UI thread; calls into the game go to the libGDX thread.
 */
public class AndroidLauncher extends AndroidApplication implements LibgdxContract {

    private Archery archery;
    private View gameView;
    private AndroidContract androidContract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        archery = new Archery(this);
        gameView = initializeForView(archery, new AndroidApplicationConfiguration());
        AdmobImpl admob = AdmobImpl.getInstance(this);
        admob.initAds();
        ((FrameLayout) findViewById(R.id.banner_parent)).addView(admob.getAdView());
        // After the activity is recreated, the fragment manager brings back its own fragments, so
        // only a fresh start puts up the home screen.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.frag_parent, new HomeScreenFrag(), HomeScreenFrag.TAG)
                    .commit();
        }
    }

    public View getGameView() {
        return gameView;
    }

    public Archery getGameObject() {
        return archery;
    }

    public AndroidContract getAndroidContract() {
        return androidContract;
    }

    /**
     * The rewarded video's arrows replace the game's count on the libGDX thread.
     */
    public void gotReward(int amount) {
        // The current screen is cast to Gamescreen when the runnable runs, so the game screen must
        // be set by then.
        Gdx.app.postRunnable(() -> ((Gamescreen) archery.getScreen()).receivedExtraArrows(amount));
    }

    @Override
    public void showGetMoreArrowsDialog() {
        // The dialog is built on the UI thread because the call arrives on the libGDX thread.
        // getReward reports whether the rewarded video was shown. closeClick puts game over on the
        // back stack, so popping it restores the fragment it replaced.
        runOnUiThread(() -> new MoreArrowsDialog(this, new GetMoreDialogCallbacks() {
            @Override
            public boolean getReward() {
                return AdmobImpl.getInstance(AndroidLauncher.this).showRewardedVideo();
            }

            @Override
            public void closeClick() {
                getFragmentManager().beginTransaction()
                        .addToBackStack(GameOverFrag.TAG)
                        .replace(R.id.frag_parent, new GameOverFrag(), GameOverFrag.TAG)
                        .commit();
            }
        }).show());
    }

    @Override
    public void currentArrowAndScore(int arrows, int shotScore, int totalScore, float x, float y) {
        runOnUiThread(() -> {
            // The fragment is looked up by tag when the runnable runs. If the game fragment is
            // gone by then, the score is not shown.
            Fragment gameScreen = getFragmentManager().findFragmentByTag(GameScreenFrag.TAG);
            if (gameScreen instanceof GameScreenFrag)
                ((GameScreenFrag) gameScreen).showScore(arrows, shotScore, totalScore, x, y);
        });
    }

    @Override
    public void onBackPress() {
        // The fragment now in frag_parent decides what back does: each of the three screens
        // handles it itself, and any other fragment is popped off the back stack.
        Fragment top = getFragmentManager().findFragmentById(R.id.frag_parent);
        if (top instanceof HomeScreenFrag)
            ((HomeScreenFrag) top).onBackpressed();
        else if (top instanceof GameScreenFrag)
            ((GameScreenFrag) top).onBackpressed();
        else if (top instanceof GameOverFrag)
            ((GameOverFrag) top).onBackpressed();
        else
            getFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes the activity directly.
        onBackPress();
    }

    @Override
    public void initAndoridContract(AndroidContract contract) {
        androidContract = contract;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdmobImpl.getInstance(this).resumeAdView();
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, and at 128 it is resumed only after
        // super.onResume.
        AdmobImpl.getInstance(this).pauseAdVIew();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both objects come from getInstance, so their resources are freed here and not through
        // the activity's own fields.
        AdmobImpl.getInstance(this).destroyObjs();
        GamePreferenceHandler.getInstance().destroy();
        super.onDestroy();
    }
}
