/*
 * Keeps the game's saved progress and settings in one libGDX Preferences store, and owns its five
 * sound effects. One lazily created instance loads the sounds and reads the saved sound flag. The
 * play methods check that in-memory flag, so changing it takes effect at once. Every put method
 * flushes straight away. Arrow counts per level can also be read and written statically, without
 * creating the instance.
 */
package com.renvovik.archery;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;

public class GamePreferenceHandler {

    /**
     * Null until the first getInstance() call, and null again after destroy().
     */
    private static GamePreferenceHandler gamePreferenceHandler;
    /**
     * Shared by the static and instance methods. It is set once, when the class loads.
     */
    static Preferences prefer;
    public static int last_total_arrows = 0;

    /**
     * The key is "level_" plus the level, so level 3 reads "level_3". It returns 0 when nothing
     * has been stored for that level.
     */
    public static int getArrows(int level) {
            return prefer.getInteger("level_" + level);
    }


    /**
     * Stored under the single key best_score, so a write for any level replaces the same value.
     */
    public void putBestScore(int score, int level) {
        prefer.putInteger("best_score", score);
        prefer.flush();
    }

    public int getBestScore(int level) {
            return prefer.getInteger("best_score");
    }


    static {
        // Runs when the class loads, so the class must first be touched after libGDX has set
        // Gdx.app.
        prefer = Gdx.app.getPreferences("com.renvovik.archery");
    }
    /**
     * Starts as true, but loadSound() replaces it with the saved value. SettingDialog also writes
     * it directly.
     */
    public boolean issoundon = true;
    public Music click, bullseye_hit, draw_arrow, hit_target,release_arrow;

    /**
     * Sounds load during construction, so the first getInstance() needs Gdx.audio and Gdx.files to
     * be ready.
     */
    private GamePreferenceHandler() {
            loadSound();
    }

    public static GamePreferenceHandler getInstance() {
        if (gamePreferenceHandler == null) {
                gamePreferenceHandler = new GamePreferenceHandler();
        }
        return gamePreferenceHandler;
    }

    private void loadSound() {
        click = Gdx.audio.newMusic(Gdx.files.internal("sounds/click.mp3"));
        bullseye_hit = Gdx.audio.newMusic(Gdx.files.internal("sounds/bullseye_hit.mp3"));
        draw_arrow = Gdx.audio.newMusic(Gdx.files.internal("sounds/draw_arrow.mp3"));
        hit_target = Gdx.audio.newMusic(Gdx.files.internal("sounds/hit_target.mp3"));
        release_arrow = Gdx.audio.newMusic(Gdx.files.internal("sounds/arrow_release.mp3"));
        issoundon = getSoundstatus();
        Gdx.app.log("sound status", issoundon + "");
    }

    /**
     * Uses the same key format as getArrows.
     */
    public static void putArrows(int arrows, int currentLevel) {
            prefer.putInteger("level_" + currentLevel, arrows);
            prefer.flush();
    }

    public int getCurrentLevel() {
            return 1;
    }

    /**
     * The key has no separator: level 12 gives "total_arrow12". getTotalarrows returns 0 when
     * nothing is stored.
     */
    public void putTotalarrows(int total_arrow, int level) {
            prefer.putInteger("total_arrow" + level, total_arrow);
            prefer.flush();
    }


    public void putBestLevel(int level) {
            prefer.putInteger("best_level", level);
            prefer.flush();
    }

    public int getTotalarrows(int level) {
            return prefer.getInteger("total_arrow" + level);
    }

    public int getBestLevel() {
            return prefer.getInteger("best_level");
    }

    public void putSoundstatus(boolean status) {
            prefer.putBoolean("sound_status", status);
            prefer.flush();
    }

    /**
     * Defaults to true when nothing has been saved, so sound starts on. loadSound() unboxes this
     * result into issoundon.
     */
    public Boolean getSoundstatus() {
            return prefer.getBoolean("sound_status", true);
    }

    public void putMusicstatus(boolean status) {
            prefer.putBoolean("music_status", status);
            prefer.flush();
    }

    /**
     * Music also defaults to on when nothing has been saved.
     */
    public Boolean gutMusicstatus() {
            return prefer.getBoolean("music_status", true);
    }


    /**
     * Each play method does nothing while issoundon is false.
     */
    public void Click_Sound() {
        if (issoundon) {
                click.play();
        }
    }

    public void bullsEyeHitSoud() {
        if (issoundon) {
                bullseye_hit.play();
        }
    }

    public void Draw_Arrow_Sound() {
        if (issoundon) {
                draw_arrow.play();
        }
    }

    public void Hit_Target_Sound() {
        if (issoundon) {
                hit_target.play();
        }
    }

    public void Hit_Target_Sound_Stop() {
        if (issoundon) {
                hit_target.stop();
        }
    }

    public void Release_Arrow_Sound() {
        if(issoundon){
            release_arrow.play();
        }
    }

    /**
     * The null checks skip sounds that were never created. Clearing the static makes the next
     * getInstance() build a fresh instance and reload the sounds.
     */
    public void destroy() {
        if (click != null) {
                click.dispose();
        }
        if (draw_arrow != null) {
                draw_arrow.dispose();
        }
        if (hit_target != null) {
                hit_target.dispose();
        }
        if (release_arrow != null) {
                release_arrow.dispose();
        }
        if (bullseye_hit != null) {
                bullseye_hit.dispose();
        }

        gamePreferenceHandler = null;
    }
}
