package com.renvovik.archery;

import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.StandInGLThread;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The app as the host starts it: AndroidLauncher through its whole start, then the stand-in GL
 * thread creates the libGDX surface and draws frames on request.
 */
public final class RunningApp {
    final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    private final StandInGLThread glThread;

    public RunningApp() {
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
    public void frames(int count) {
        glThread.frames(count);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses play on the home screen and draws the frames that set the game screen.
     */
    Gamescreen play() {
        launcher.findViewById(R.id.play_button).performClick();
        frames(1);
        frames(1);
        return (Gamescreen) launcher.getGameObject().getScreen();
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        launcher.getGameView().dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    /**
     * Touches the lower left of the bow, pulls back to (x, y) and lets go. At the first
     * checkpoint, (85, 236) scores 20, (86, 238) hits the bull's eye and (89, 245) misses.
     */
    void shoot(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, 104, 234);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public String text(int id) {
        return ((TextView) launcher.findViewById(id)).getText().toString();
    }

    /**
     * Where the view lies in the launcher's window, whole, clipped by nothing.
     */
    public Rect bounds(int id) {
        View view = launcher.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Leaves the game for home first, as a player would, so the game screen is taken down.
     */
    public void finish() {
        launcher.getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        frames(1);
        controller.pause().stop().destroy();
    }
}
