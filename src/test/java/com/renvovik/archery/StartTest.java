/*
 * Checks the first screen after launch. A best score written to shared preferences before start
 * shows on home. The banner holds an AdView, has the size that density and screen width give, sits
 * on the window's bottom edge and stays clear of the play button.
 */
package com.renvovik.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the launcher opens on the home screen with the stored best score
 * and the banner, a strip of its ad size at the bottom, clear of the play button.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithStoredBestScore() {
        // The score is written before RunningApp builds the launcher, so home reads 120 the first
        // time it shows; commit writes it at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvovik.archery", Context.MODE_PRIVATE)
                .edit().putInt("best_score", 120).commit();
        RunningApp app = new RunningApp();

        TextView best = app.launcher.findViewById(R.id.high_place_holder);
        assertEquals("120", best.getText().toString());
        assertNotNull(app.launcher.findViewById(R.id.play_button));
        ViewGroup banner = app.launcher.findViewById(R.id.banner_parent);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        DisplayMetrics metrics = app.launcher.getResources().getDisplayMetrics();
        Rect strip = app.bounds(R.id.banner_parent);
        // The height is 50 dp. The width is 60% of the screen width, cut to whole dp and turned
        // back to pixels: 480 px at density 1.5 gives 192 dp, then 288 px.
        assertEquals((int) (50 * metrics.density), strip.height());
        assertEquals((int) ((int) (metrics.widthPixels * .6f / metrics.density) * metrics.density), strip.width());
        assertEquals(app.launcher.getWindow().getDecorView().getHeight(), strip.bottom);
        assertFalse(Rect.intersects(strip, app.bounds(R.id.play_button)));
        assertNotNull(app.launcher.getGameObject().assetmanager);
        app.finish();
    }
}
