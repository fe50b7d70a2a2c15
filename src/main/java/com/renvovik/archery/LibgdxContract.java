/*
 * A callback interface for showing the more-arrows dialog, reporting arrow and score updates,
 * handling back presses and receiving an AndroidContract.
 */
package com.renvovik.archery;

public interface LibgdxContract {
    void showGetMoreArrowsDialog();
    void currentArrowAndScore(int arrows, int shotScore, int totalScore, float x, float y);
    void onBackPress();
    void initAndoridContract(AndroidContract contract);
}
