/*
 * Plays real shots through RunningApp. Each test presses play, drags on the libGDX view to shoot,
 * and draws frames so the flight and scoring run. It then reads the score views, the sound players
 * and the board's body. Gamescreen.totalscore is static and is read across screens, and the frame
 * counts are what the checks wait on: 60 frames in all for a hit, 160 for a miss.
 */
package com.renvovik.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.renvovik.archery.screen.GameScreenFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Play, shoot and the shot's sounds, by real drags on the libGDX view.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private RunningApp app;
    private Gamescreen game;

    @Before
    public void play() {
        app = new RunningApp();
        // play draws two frames so the posted setScreen runs; game is the screen the checks then
        // read.
        game = app.play();
    }

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void playShowsTheGameWithTenArrows() {
        GameScreenFrag frag = (GameScreenFrag) app.launcher.getFragmentManager().findFragmentByTag(GameScreenFrag.TAG);
        // The libGDX view must be placed inside the game fragment's layout, so its parent is that
        // layout.
        assertSame(frag.getView().findViewById(R.id.game_screen_layout), app.launcher.getGameView().getParent());
        assertEquals(10, game.total_arrows);
    }

    @Test
    public void hitRaisesTheTotalAndMovesToTheSecondCheckpoint() {
        GamePreferenceHandler sounds = GamePreferenceHandler.getInstance();
        app.shoot(85, 236);
        // release_arrow starts as soon as the arrow is let go; hit_target plays only after 20
        // frames of flight.
        assertTrue(sounds.release_arrow.isPlaying());
        app.frames(20);
        assertTrue(sounds.hit_target.isPlaying());
        app.frames(40);
        // A plain 20-point hit uses the arrow, so the count falls from 10 to 9.
        assertEquals("20", app.text(R.id.current_score_txt));
        assertEquals("9", app.text(R.id.total_no_of_arrows));
        View scoreImage = app.launcher.findViewById(R.id.current_score_img);
        assertEquals(View.VISIBLE, scoreImage.getVisibility());
        assertEquals(R.drawable.points_20, shadowOf(scoreImage.getBackground()).getCreatedFromResId());
        // the second checkpoint starts at 19% of the view's width and steps an eighth on
        assertEquals(23.33f, game.body_board.getPosition().x, 0.01f);
        app.launcher.getFragmentManager().popBackStackImmediate();
        // Home shows the best score, checked with >= because a higher best may already be stored.
        assertTrue(Integer.parseInt(app.text(R.id.high_place_holder)) >= 20);
    }

    @Test
    public void bullsEyeGivesTheArrowBack() {
        app.shoot(86, 238);
        app.frames(60);
        assertEquals("50", app.text(R.id.current_score_txt));
        // The bull's eye refunds the arrow, so the count stays at 10 and the extra-arrow image
        // shows.
        assertEquals("10", app.text(R.id.total_no_of_arrows));
        assertEquals(View.VISIBLE, app.launcher.findViewById(R.id.extra_arrow_img).getVisibility());
        // A position past zero shows that the bull's-eye sound was started.
        assertTrue(GamePreferenceHandler.getInstance().bullseye_hit.getPosition() > 0);
        // 50 passes target1 at once: the third checkpoint, at the right edge
        assertEquals(44.8f, game.body_board.getPosition().x, 0.01f);
    }

    @Test
    public void aFlightOf150FramesIsAMiss() {
        app.shoot(89, 245);
        // After 120 frames, total_arrows is still 10, so the miss is counted only once the flight
        // reaches 150 frames.
        app.frames(120);
        assertEquals(10, game.total_arrows);
        app.frames(40);
        assertEquals("9", app.text(R.id.total_no_of_arrows));
        assertEquals("0", app.text(R.id.current_score_txt));
        assertEquals(20.27f, game.body_board.getPosition().x, 0.01f);

        // released a little above the grip: the last pull sets the speed again
        app.shoot(85, 224);
        assertTrue(game.body_arrow.getLinearVelocity().x > 50);
        // 160 frames again passes the 150-frame limit, so the second miss drops the count to 8.
        app.frames(160);
        assertEquals("8", app.text(R.id.total_no_of_arrows));
        // a second miss under target1 keeps the board at the second checkpoint
        assertEquals(20.27f, game.body_board.getPosition().x, 0.01f);
    }

    @Test
    public void target3RaisesTheLevel() {
        // totalscore is static, so setting it here feeds the next shot: 95 plus the bull's eye's
        // 50 passes level one's target3 of 100.
        Gamescreen.totalscore = 95;
        app.shoot(86, 238);
        app.frames(60);
        assertEquals(2, game.level);
    }

    @Test
    public void everyLevelAfterTheFirstMovesTheBoard() {
        // At level 1 the board stays still over 5 frames; levels 2 to 6 must each move it within
        // the same 5 frames.
        Vector2 before = game.body_board.getPosition().cpy();
        app.frames(5);
        assertEquals(before, game.body_board.getPosition());
        for (int level = 2; level <= 6; level++) {
            game.level = level;
            before = game.body_board.getPosition().cpy();
            app.frames(5);
            assertNotEquals("level " + level, before, game.body_board.getPosition());
        }
    }

    @Test
    public void soundOffSilencesTheShot() {
        GamePreferenceHandler sounds = GamePreferenceHandler.getInstance();
        // With issoundon false no shot sound starts, so both positions stay 0, while scoring still
        // gives 50.
        sounds.issoundon = false;
        app.shoot(86, 238);
        app.frames(20);
        assertFalse(sounds.hit_target.isPlaying());
        app.frames(40);
        assertEquals("50", app.text(R.id.current_score_txt));
        assertEquals(0, sounds.release_arrow.getPosition(), 0);
        assertEquals(0, sounds.bullseye_hit.getPosition(), 0);
    }
}
