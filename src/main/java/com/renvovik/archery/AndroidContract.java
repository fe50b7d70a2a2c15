package com.renvovik.archery;

/**
 * Android-side calls into the game. The game hands itself over through
 * LibgdxContract.initAndoridContract when it is created.
 */
public interface AndroidContract {
    void removeGameScreen();
}
