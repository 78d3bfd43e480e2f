package app.egl;

import android.opengl.GLES20;
import android.util.Log;

/**
 * GL error checks and queries for the current context. Errors are logged, not thrown.
 */
public final class GlUtil {

    private static final String TAG = "GlUtil";

    /**
     * How pixels are read back; 0 is a plain glReadPixels.
     */
    public static int pixelReadMode = 0;

    private static int maxTextureSize = 0;

    private GlUtil() {
    }

    /**
     * Logs and clears every pending GL error.
     */
    public static void checkGlError(String op) {
        hasGlError(op);
    }

    /**
     * Drains the GL error queue; true if there was any error.
     */
    public static boolean hasGlError(String op) {
        boolean found = false;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
            found = true;
        }
        return found;
    }

    /**
     * Logs an error left by earlier calls, with the stack of this check.
     */
    public static void debugCheck() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, "debugCheck: glError 0x" + Integer.toHexString(error), new Throwable());
        }
    }

    /**
     * GL_MAX_TEXTURE_SIZE of the current context, queried once.
     */
    public static int getMaxTextureSize() {
        if (maxTextureSize <= 0) {
            int[] size = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
            maxTextureSize = size[0];
        }
        return maxTextureSize;
    }

    /**
     * Compiles a shader; 0 if it fails to compile.
     */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "Could not compile shader " + shaderType + ":" + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Clears the bound framebuffer to transparent black.
     */
    public static void clear() {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    /**
     * True when the current context reports OpenGL ES 3; without a current context the version
     * string is null and this throws NullPointerException.
     */
    public static boolean isGles3Supported() {
        return GLES20.glGetString(GLES20.GL_VERSION).startsWith("OpenGL ES 3");
    }

    /**
     * op and the pending GL error code as text, for logs; reading the code clears it.
     */
    public static String glErrorMessage(String op) {
        return op + ": glError 0x" + Integer.toHexString(GLES20.glGetError());
    }

    /**
     * A copy of the colour as four RGBA floats, each kept within 0..1; missing components are 0.
     */
    public static float[] toRgbaFloats(float[] color) {
        float[] rgba = new float[4];
        for (int i = 0; i < rgba.length && i < color.length; i++) {
            rgba[i] = Math.max(0f, Math.min(1f, color[i]));
        }
        return rgba;
    }
}
