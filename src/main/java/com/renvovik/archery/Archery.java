package com.renvovik.archery;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

/**
 * The libGDX game. It owns the asset manager and the level targets, and sets the game screen when
 * the Android side asks for it. Both calls from Android run on the libGDX thread.
 */
public class Archery extends Game implements AndroidContract {

    /**
     * Cumulative score targets of one level: the checkpoints move at target1 and target2, the
     * next level starts at target3. Gamescreen may change them in place.
     */
    public static class LevelDef {
        public int target1, target2, target3;

        public LevelDef(int target1, int target2, int target3) {
            this.target1 = target1;
            this.target2 = target2;
            this.target3 = target3;
        }
    }

    public AssetManager assetmanager;
    public LibgdxContract libgdxContract;
    LevelDef[] levelDefs = {
            new LevelDef(30, 60, 100),
            new LevelDef(130, 160, 200),
            new LevelDef(230, 260, 300),
            new LevelDef(330, 360, 400),
            new LevelDef(430, 460, 500),
            new LevelDef(530, 560, 600),
    };

    /**
     * libgdxContract may be null; the game then runs without the Android screens.
     */
    public Archery(LibgdxContract libgdxContract) {
        this.libgdxContract = libgdxContract;
    }

    @Override
    public void create() {
        assetmanager = new AssetManager();
        if (libgdxContract != null)
            libgdxContract.initAndoridContract(this);
    }

    public void call_homescreen() {
        Gdx.app.postRunnable(() -> {
            Gamescreen gamescreen = Gamescreen.getinstance();
            gamescreen.create(this, levelDefs);
            setScreen(gamescreen);
        });
    }

    /**
     * Hides and disposes the game screen, so the next call_homescreen builds a fresh one.
     */
    @Override
    public void removeGameScreen() {
        Gdx.app.postRunnable(() -> {
            Screen gamescreen = getScreen();
            if (gamescreen != null) {
                setScreen(null);
                gamescreen.dispose();
            }
        });
    }
}
