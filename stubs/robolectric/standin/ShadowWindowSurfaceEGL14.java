// Stand-in for EGL window surfaces on an encoder's input surface (a Robolectric shadow, for the tests).
package standin;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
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
    protected static EGLDisplay eglGetDisplay(int displayId) {
        return ShadowEGL14.eglGetDisplay(displayId);
    }

    @Implementation
    protected static boolean eglInitialize(EGLDisplay display, int[] major, int majorOffset, int[] minor, int minorOffset) {
        return ShadowEGL14.eglInitialize(display, major, majorOffset, minor, minorOffset);
    }

    @Implementation
    protected static boolean eglChooseConfig(EGLDisplay display, int[] attribs, int attribsOffset, EGLConfig[] configs, int configsOffset, int configSize, int[] numConfig, int numConfigOffset) {
        return ShadowEGL14.eglChooseConfig(display, attribs, attribsOffset, configs, configsOffset, configSize, numConfig, numConfigOffset);
    }

    @Implementation
    protected static EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs, int offset) {
        return ShadowEGL14.eglCreateContext(display, config, share, attribs, offset);
    }

    @Implementation
    protected static boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value, int offset) {
        return ShadowEGL14.eglQueryContext(display, context, attribute, value, offset);
    }

    @Implementation
    protected static EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs, int offset) {
        return ShadowEGL14.eglCreatePbufferSurface(display, config, attribs, offset);
    }

    @Implementation
    protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs, int offset) {
        EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, window, attribs, offset);
        if (window instanceof Surface) {
            WINDOWS.put(surface, (Surface) window);
        }
        return surface;
    }

    @Implementation
    protected static EGLContext eglGetCurrentContext() {
        return ShadowEGL14.eglGetCurrentContext();
    }

    @Implementation
    protected static boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return ShadowEGL14.eglMakeCurrent(display, draw, read, context);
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

    @Implementation
    protected static int eglGetError() {
        return ShadowEGL14.eglGetError();
    }
}
