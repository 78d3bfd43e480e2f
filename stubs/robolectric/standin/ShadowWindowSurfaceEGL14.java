// Stand-in for EGL window surfaces on an encoder's input surface (a Robolectric shadow, for the tests).
package standin;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for EGL window surfaces on an encoder's input surface, on top of Robolectric's EGL14
 * shadow: eglSwapBuffers on such a surface hands the frame, at the time that
 * eglPresentationTimeANDROID set (ShadowPresentationTimeEGLExt), to the encoder
 * (ShadowInputSurfaceCodec). Nothing is drawn: GL ES is a stand-in.
 */
@Implements(EGL14.class)
public class ShadowWindowSurfaceEGL14 extends ShadowEGL14 {
    static final Map<EGLSurface, Surface> WINDOWS = Collections.synchronizedMap(new IdentityHashMap<>());
    static final Map<EGLSurface, Long> PRESENTATION_TIMES = Collections.synchronizedMap(new IdentityHashMap<>());

    @Implementation
    protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs, int offset) {
        EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, window, attribs, offset);
        if (window instanceof Surface) {
            WINDOWS.put(surface, (Surface) window);
        }
        return surface;
    }

    @Implementation
    protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        Surface window = WINDOWS.get(surface);
        if (window != null) {
            Long timeNs = PRESENTATION_TIMES.get(surface);
            ShadowInputSurfaceCodec.frameSwapped(window, timeNs == null ? 0 : timeNs);
        }
        return ShadowEGL14.eglSwapBuffers(display, surface);
    }

    @Implementation
    protected static boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        WINDOWS.remove(surface);
        PRESENTATION_TIMES.remove(surface);
        return true;
    }
}
