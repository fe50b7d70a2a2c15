package com.renvovik.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, and the README's start: the launcher opens on the home screen with the stored best score
 * and the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithStoredBestScore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvovik.archery", Context.MODE_PRIVATE)
                .edit().putInt("best_score", 120).commit();
        RunningApp app = new RunningApp();

        TextView best = app.launcher.findViewById(R.id.high_place_holder);
        assertEquals("120", best.getText().toString());
        assertNotNull(app.launcher.findViewById(R.id.play_button));
        ViewGroup banner = app.launcher.findViewById(R.id.banner_parent);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNotNull(app.launcher.getGameObject().assetmanager);
        app.finish();
    }
}
