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

    @Implementation
    protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
        ShadowGLES20.glGenFramebuffers(n, framebuffers, offset);
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        ShadowGLES20.glGenTextures(n, textures, offset);
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ShadowGLES20.glCreateShader(type);
    }

    @Implementation
    protected static int glCreateProgram() {
        return ShadowGLES20.glCreateProgram();
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        ShadowGLES20.glGetShaderiv(shader, pname, params, offset);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        ShadowGLES20.glGetProgramiv(program, pname, params, offset);
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        return ShadowGLES20.glCheckFramebufferStatus(target);
    }
}
