// Stand-in for the GPU's limits (a Robolectric shadow, for the tests).
package standin;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stand-in for the GPU's limits on top of Robolectric's GLES20 shadow: glGetIntegerv answers
 * GL_MAX_TEXTURE_SIZE as a common device does (4096), so textures get storage. Everything else
 * stays as Robolectric's shadow or the no-op natives leave it; nothing is drawn.
 */
@Implements(GLES20.class)
public class ShadowLimitsGLES20 extends ShadowGLES20 {
    static final int MAX_TEXTURE_SIZE = 4096;

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (pname == GLES20.GL_MAX_TEXTURE_SIZE) {
            params[offset] = MAX_TEXTURE_SIZE;
        }
    }
}
