package com.renvovik.archery;

import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.badlogic.gdx.backends.android.StandInGLThread;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The app as the host starts it: AndroidLauncher through its whole start, then the stand-in GL
 * thread creates the libGDX surface and draws frames on request.
 */
final class RunningApp {
    final ActivityController<AndroidLauncher> controller;
    final AndroidLauncher launcher;
    private final StandInGLThread glThread;

    RunningApp() {
        StandInGLThread.prepareHost();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        DisplayMetrics metrics = launcher.getResources().getDisplayMetrics();
        glThread = new StandInGLThread(launcher, metrics.widthPixels, metrics.heightPixels);
        frames(1);
    }

    /**
     * Draws frames, then runs what they posted to the UI thread.
     */
    void frames(int count) {
        glThread.frames(count);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Leaves the game for home first, as a player would, so the game screen is taken down.
     */
    void finish() {
        launcher.getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        frames(1);
        controller.pause().stop().destroy();
    }
}
