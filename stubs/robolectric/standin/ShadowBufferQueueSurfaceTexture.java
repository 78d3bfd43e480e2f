// Stand-in for a SurfaceTexture's one-deep buffer queue (a Robolectric shadow, for the tests).
package standin;

import android.graphics.SurfaceTexture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceTexture;

/**
 * Stand-in for a SurfaceTexture's buffer queue, one buffer deep, on top of Robolectric's
 * SurfaceTexture shadow: a frame posted while the previous one has not been latched by
 * updateTexImage replaces it without another frame-available call (ShadowFrameSurface).
 */
@Implements(SurfaceTexture.class)
public class ShadowBufferQueueSurfaceTexture extends ShadowSurfaceTexture {
    volatile boolean framePending;

    @Implementation
    protected void nativeUpdateTexImage() {
        framePending = false;
    }
}
