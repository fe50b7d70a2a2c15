// Stand-in for the device's EGL context, for the Robolectric host only: EGL10 builds EGL_NO_CONTEXT
// from it, and the platform's class loads native code that the JVM cannot load.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
