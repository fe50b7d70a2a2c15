// Stand-in for the device's EGL, for the Robolectric host only (it is compiled with the tests and
// stands before android-all on their class path). The platform's EGL is native code that the JVM
// cannot load. This EGL finds one config for any request and does nothing else.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL11.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig")) {
                    int[] numConfig = (int[]) args[4];
                    numConfig[0] = 1;
                    return true;
                }
                Class<?> type = method.getReturnType();
                if (type == boolean.class) return false;
                if (type == int.class) return 0;
                return null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
