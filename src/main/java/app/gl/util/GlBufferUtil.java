package app.gl.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;

import app.egl.EglCore;
import app.egl.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Shared quad buffers and matrices for the filters, and small GL helpers. Quads are drawn as a
 * triangle strip in the order bottom-left, bottom-right, top-left, top-right. The shared buffers
 * stay at position 0; callers must not move them.
 */
public final class GlBufferUtil {

    private static final String TAG = "GlBufferUtil";

    public static final float[] IDENTITY_MATRIX = {
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f};
    public static final float[] DEFAULT_MATRIX = IDENTITY_MATRIX.clone();
    public static final float[] TEX_MATRIX_0 = IDENTITY_MATRIX.clone();

    // Texture-space rotations about the centre (0.5, 0.5), column-major as android.opengl.Matrix.
    public static final float[] TEXTURE_ROT_90_MATRIX = {
            0f, 1f, 0f, 0f,
            -1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f,
            1f, 0f, 0f, 1f};
    public static final float[] TEXTURE_ROT_180_MATRIX = {
            -1f, 0f, 0f, 0f,
            0f, -1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            1f, 1f, 0f, 1f};
    public static final float[] TEXTURE_ROT_270_MATRIX = {
            0f, -1f, 0f, 0f,
            1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 1f, 0f, 1f};
    public static final float[] TEX_MATRIX_180 = TEXTURE_ROT_180_MATRIX.clone();
    // Mirrors v about 0.5, so the picture is drawn upside down.
    public static final float[] UPSIDE_MATRIX = {
            1f, 0f, 0f, 0f,
            0f, -1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 1f, 0f, 1f};

    private static final float[] VERTEX_COORDS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public static final FloatBuffer VERTEX_BUFFER = createFloatBuffer(VERTEX_COORDS);
    public static final FloatBuffer TEXTURE_BUFFER = createFloatBuffer(TEXTURE_COORDS);
    public static final FloatBuffer DEFAULT_COORDS = createFloatBuffer(TEXTURE_COORDS);
    public static final FloatBuffer coords = createFloatBuffer(TEXTURE_COORDS);
    // The texture coordinates upside down.
    public static final FloatBuffer DEFAULT_COORDS2 = createFloatBuffer(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    // The texture coordinates turned by TEXTURE_ROT_270_MATRIX.
    public static final FloatBuffer coordsRotate270 = createFloatBuffer(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f});

    private static int maxTextureSize = 0;

    private GlBufferUtil() {
    }

    /**
     * A direct buffer in native order holding a copy of values, at position 0.
     */
    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    public static void checkError(String op) {
        GlUtil.checkGlError(op);
    }

    public static void checkGlError(String op) {
        GlUtil.checkGlError(op);
    }

    public static void reportError(String msg) {
        Log.e(TAG, msg);
        throw new RuntimeException(msg);
    }

    /**
     * Links a program from the two sources; 0 if a shader does not compile or the link fails.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        checkError("glCreateProgram");
        GLES20.glAttachShader(program, vertexShader);
        checkError("glAttachShader");
        GLES20.glAttachShader(program, fragmentShader);
        checkError("glAttachShader");
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // The program keeps the shaders it needs; the names can go.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    /**
     * GL_MAX_TEXTURE_SIZE, queried once. With onGlThread the current context is asked; otherwise a
     * short-lived context on a pbuffer is made for the query.
     */
    public static int getMaxTextureSize(boolean onGlThread) {
        if (maxTextureSize > 0) {
            return maxTextureSize;
        }
        int[] size = new int[1];
        if (onGlThread) {
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
        } else {
            EglCore eglCore = new EglCore(null, 0);
            EGLSurface surface = eglCore.createSurface();
            try {
                eglCore.makeCurrent(surface);
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
                EGL14.eglMakeCurrent(eglCore.eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            } finally {
                eglCore.releaseSurface(surface);
                eglCore.release();
            }
        }
        maxTextureSize = size[0];
        return maxTextureSize;
    }

    public static int getMaxSize(boolean onGlThread) {
        return getMaxTextureSize(onGlThread);
    }

    public static int queryMaxTextureSize(boolean onGlThread) {
        return getMaxTextureSize(onGlThread);
    }

    /**
     * A new bitmap, upside down; the source is left as it is.
     */
    public static Bitmap flipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(1f, -1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
