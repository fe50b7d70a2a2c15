// Stand-in for the device's GL surface and GL thread, for the Robolectric host only. Robolectric
// gives the libGDX view no surface, so its GL thread never draws. This class plays that thread:
// it hands libGDX a GL that draws nothing (GL names rise from 1, shaders compile and link, every
// other call answers 0, false or ""), creates the surface, and draws frames at 60 a second when
// asked. A daemon thread answers the backend's pause and destroy with a frame, as the GL thread
// would. Robolectric's MediaPlayer is told that every clip lasts one second.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGLThread {
    private final AndroidGraphics graphics;
    private final GL10 gl;

    /**
     * Before the app starts: Robolectric's MediaPlayer otherwise knows no clip.
     */
    public static void prepareHost() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Creates the surface of the app's libGDX view at the given size, which runs the game's
     * create() and first resize().
     */
    public StandInGLThread(AndroidApplication app, int width, int height) {
        graphics = (AndroidGraphics) app.getGraphics();
        AtomicInteger names = new AtomicInteger();
        gl = (GL10) Proxy.newProxyInstance(StandInGLThread.class.getClassLoader(),
                new Class<?>[]{GL20.class, GL10.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGetString"))
                        return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
                    if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                        if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                            IntBuffer buffer = (IntBuffer) args[1];
                            for (int i = 0; i < (Integer) args[0]; i++)
                                buffer.put(buffer.position() + i, names.incrementAndGet());
                            return null;
                        }
                        return names.incrementAndGet();
                    }
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        boolean none = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
                        ((IntBuffer) args[2]).put(0, none ? 0 : 1);
                        return null;
                    }
                    if (name.equals("glGetIntegerv")) {
                        ((IntBuffer) args[1]).put(0, 4096);
                        return null;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == String.class) return "";
                    return null;
                });
        graphics.setGL20((GL20) gl);
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, width, height);
        Thread answer = new Thread(() -> {
            while (true) {
                if (graphics.pause || graphics.destroy)
                    graphics.onDrawFrame(gl);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "StandInGLThread");
        answer.setDaemon(true);
        answer.start();
    }

    /**
     * Draws count frames, one every 1/60 s: each runs the posted runnables, hands queued input to
     * the game and renders it.
     */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            graphics.onDrawFrame(gl);
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
