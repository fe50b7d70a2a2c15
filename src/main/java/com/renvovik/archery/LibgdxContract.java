package com.renvovik.archery;

/**
 * Game-side calls the Android host can make. initAndoridContract passes the reverse channel in.
 */
public interface LibgdxContract {
    void showGetMoreArrowsDialog();
    void currentArrowAndScore(int score, int best_level_score, int level, float total_time_left, float speed);
    void onBackPress();
    void initAndoridContract(AndroidContract contract);
}
