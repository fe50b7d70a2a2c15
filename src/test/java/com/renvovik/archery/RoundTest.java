/*
 * Plays the end of a round and the screen changes around it, using RunningApp to shoot and draw
 * frames. lastArrow leaves one arrow and shoots for 20, which ends the round and opens the
 * more-arrows dialog. From there the tests watch the video, or close to game over and then replay
 * or go home. Other tests press back on the home and game screens and follow the exit screen and
 * the confirm dialog. After each test, finish takes the app home and destroys the activity.
 */
package com.renvovik.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.renvovik.archery.ads.AdmobImpl;
import com.renvovik.archery.dialogs.MoreArrowsDialog;
import com.renvovik.archery.screen.ExitScreenFrag;
import com.renvovik.archery.screen.GameOverFrag;
import com.renvovik.archery.screen.GameScreenFrag;
import com.renvovik.archery.screen.HomeScreenFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Out of arrows, game over and the back key, through the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {
    private RunningApp app;

    @Before
    public void start() {
        app = new RunningApp();
    }

    @After
    public void finish() {
        app.finish();
    }

    /**
     * Plays the last arrow of a round for 20 points; the dialog for more arrows comes up.
     */
    private Dialog lastArrow(Gamescreen game) {
        // With one arrow left, the 20-point hit uses it up, and after 60 frames the launcher shows
        // the dialog.
        game.total_arrows = 1;
        app.shoot(85, 236);
        app.frames(60);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MoreArrowsDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Fragment top() {
        // Reads the fragment now in frag_parent, the same lookup the launcher's back handling
        // uses.
        return app.launcher.getFragmentManager().findFragmentById(R.id.frag_parent);
    }

    @Test
    public void watchingTheVideoGivesArrowsAndPlayGoesOn() {
        Gamescreen game = app.play();
        Dialog dialog = lastArrow(game);
        dialog.findViewById(R.id.watch_video_button).performClick();
        // One frame lets the reward posted by gotReward run on the libGDX thread: the video's 5
        // arrows replace the empty count.
        app.frames(1);
        assertTrue(!dialog.isShowing());
        assertEquals("5", app.text(R.id.total_no_of_arrows));
        // (89, 245) is the miss shot; here it only proves the arrow flies again with the new
        // arrows.
        app.shoot(89, 245);
        app.frames(2);
        assertTrue(game.body_arrow.getLinearVelocity().len() > 0);
    }

    @Test
    public void withNoVideoReadyTheDialogStays() {
        Dialog dialog = lastArrow(app.play());
        AdmobImpl.getInstance(app.launcher).destroyObjs();
        // destroyObjs runs before the click, so the first try finds no video ready and only shows
        // the wait toast.
        dialog.findViewById(R.id.watch_video_button).performClick();
        assertEquals("Please Wait load ad for you.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // the failed try started a load, so the next one shows the video
        dialog.findViewById(R.id.watch_video_button).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void closeShowsGameOverAndReplayStartsAFreshRound() {
        Gamescreen game = app.play();
        lastArrow(game).findViewById(R.id.dialog_close).performClick();
        app.frames(1);
        assertTrue(top() instanceof GameOverFrag);
        // The game-over screen shows the 20 points of the one hit. The best is read back for level
        // 1 rather than fixed, since a stored best may differ.
        assertEquals("Score: 20", app.text(R.id.newScore));
        String best = String.valueOf(GamePreferenceHandler.getInstance().getBestScore(1));
        assertEquals("Best: " + best, app.text(R.id.highScore));

        app.launcher.findViewById(R.id.replayButton).performClick();
        app.frames(1);
        // As in play, two frames let the replay's posted screen change run.
        app.frames(1);
        assertTrue(top() instanceof GameScreenFrag);
        Gamescreen fresh = (Gamescreen) app.launcher.getGameObject().getScreen();
        // The replay must build a new Gamescreen with 10 arrows and reset the static totalscore to
        // 0.
        assertNotSame(game, fresh);
        assertEquals(10, fresh.total_arrows);
        assertEquals(0, Gamescreen.totalscore);
    }

    @Test
    public void homeOnGameOverGoesHome() {
        lastArrow(app.play()).findViewById(R.id.dialog_close).performClick();
        app.frames(1);
        app.launcher.findViewById(R.id.homeButton).performClick();
        app.frames(1);
        assertTrue(top() instanceof HomeScreenFrag);
    }

    @Test
    public void backOnHomeOpensTheExitScreenAndNoReturns() {
        // Back on home is handled by HomeScreenFrag's own onBackpressed, which brings up the exit
        // screen with its own ad in adView.
        app.launcher.onBackPressed();
        app.frames(1);
        assertTrue(top() instanceof ExitScreenFrag);
        FrameLayout ad = app.launcher.findViewById(R.id.adView);
        assertTrue(ad.getChildAt(0) instanceof AdView);
        View window = app.launcher.getWindow().getDecorView();
        // The no button must lie wholly inside the window and away from the bottom banner, so it
        // can be pressed.
        Rect no = app.bounds(R.id.no_button);
        assertFalse(no.isEmpty());
        assertTrue(new Rect(0, 0, window.getWidth(), window.getHeight()).contains(no));
        assertFalse(Rect.intersects(no, app.bounds(R.id.banner_parent)));
        app.launcher.findViewById(R.id.no_button).performClick();
        app.frames(1);
        assertTrue(top() instanceof HomeScreenFrag);
    }

    @Test
    public void backOnTheGameAsksFirst() {
        app.play();
        app.launcher.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want lose your current score?", shadowOf(ask).getMessage().toString());
        // The negative answer keeps the game screen; the positive one, at 499, goes home.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.frames(1);
        assertTrue(top() instanceof GameScreenFrag);

        app.launcher.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.frames(1);
        assertTrue(top() instanceof HomeScreenFrag);
    }
}
