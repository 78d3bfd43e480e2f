// Stand-in for EGLExt's presentation time (a Robolectric shadow, for the tests).
package standin;

import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for EGLExt's presentation time: remembers it per surface for the next swap
 * (ShadowWindowSurfaceEGL14).
 */
@Implements(EGLExt.class)
public class ShadowPresentationTimeEGLExt {
    @Implementation
    protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long timeNs) {
        ShadowWindowSurfaceEGL14.PRESENTATION_TIMES.put(surface, timeNs);
        return true;
    }
}
