/*
 * Wraps one OpenGL texture name, kept in the one-element texId array where 0 means "none". init()
 * generates the name with up to 100 attempts, then sets linear filtering and clamp-to-edge
 * wrapping on the target from getTarget(). deleteTexture() frees the name. attachedFrameBuffer is
 * the back link that FrameBuffer sets while this texture is its color attachment, and a texture
 * that is still attached cannot be deleted. Equality and hashing follow the class and the current
 * id.
 */
package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;

import java.util.Arrays;

import app.egl.GlUtil;

public abstract class BaseTexture implements SendReplyCallback {
    /**
     * Set by FrameBuffer.attachColor and cleared by FrameBuffer.detachColor; while it is non-null,
     * deleteTexture throws.
     */
    public FrameBuffer attachedFrameBuffer;
    public final String tag = getClass().getSimpleName();
    /**
     * An array so it can be passed straight to glGenTextures and glDeleteTextures, which write and
     * read ids through int arrays.
     */
    public final int[] texId = new int[]{0};
    public final int[] previousBindingTexId = new int[1];


    /**
     * Does nothing when no texture exists. Detach first (as FrameBuffer.release does), otherwise
     * this throws and the GL name stays alive.
     */
    public final void deleteTexture() {
        if (!isInitialized()) return;
        if (attachedFrameBuffer != null) {
            throw new IllegalStateException("texture has not detach from frame buf " + attachedFrameBuffer);
        }
        GLES20.glDeleteTextures(1, texId, 0);
        clearId();
    }


    /**
     * Returns true without side effects beyond a log if a texture already exists, so calling it
     * twice does not leak a second name.
     */
    public final boolean init() {
        if (isInitialized()) {
            Log.e(tag, "init: has init");
            return true;
        }
        texId[0] = 0;
        // From the second attempt on, the loop runs glFinish and then sleeps tryCount ms while the
        // id is still 0, so the waits are 2, 3, …, 100 ms: at worst about 5049 ms of sleep before
        // giving up.
        int tryCount = 0;
        // 最多尝试 100 次创建纹理对象
        while (true) {
            if (texId[0] != 0) break;

            if (++tryCount <= 100) {
                GLES20.glGenTextures(1, texId, 0);
                if (tryCount > 1) {
                    Log.e(tag, "tryCreateTextureObj: " + texId[0] + "---------- tryCount: " + tryCount);
                    long start = System.currentTimeMillis();
                    GLES20.glFinish();
                    Log.e(tag, "tryCreateTextureObj: cost: " + (System.currentTimeMillis() - start));
                    if (texId[0] == 0) {
                        try {
                            Thread.sleep(tryCount);
                        } catch (InterruptedException ex) {
                            Log.e(tag, "tryCreateTextureObj: ", ex);
                        }
                    }
                }
            } else {
                break;
            }
        }
        // Diagnostics only: logs the current EGL context, the draw surface and the EGL error to
        // show why generation kept returning 0.
        if (texId[0] == 0) {
            Log.e(tag, "tryCreateTextureObj: " + texId[0]);
            EGLContext ctx = EGL14.eglGetCurrentContext();
            EGLSurface surface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
            GlUtil.checkGlError("AAA");
            Log.e(tag, "tryCreateTextureObj: " + EGL14.eglGetError() + " " + ctx + " " + surface);
        }

        if (texId[0] == 0) {
            Log.e(tag, "init: create texture obj fail");
            return false;
        }

        // Parameters apply to whatever is bound on the target, so the texture is bound first and
        // the target is reset to 0 afterwards.
        final int target = getTarget();
        GLES20.glBindTexture(getTarget(), texId[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(getTarget(), 0);

        // Any GL error here undoes the whole init, so isInitialized() reports false and the caller
        // gets false.
        if (GlUtil.hasGlError(tag + " after init")) {
            GLES20.glDeleteTextures(1, texId, 0);
            clearId();
            return false;
        }
        return true;
    }

    public final boolean isInitialized() {
        return texId[0] != 0;
    }

    public void clearId() {
        texId[0] = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseTexture that = (BaseTexture) o;

        // Compares the id contents, so two uninitialized textures of the same class are equal
        // because both hold 0.
        return Arrays.equals(texId, that.texId);
    }

    @Override
    public final int hashCode() {
        // The hash follows the current id, so it changes whenever init or deleteTexture runs.
        return Arrays.hashCode(texId);
    }


    @Override
    public final String toString() {
        return "BaseTexture{" +
                "TAG='" + tag + '\'' +
                ", texId=" + Arrays.toString(texId) +
                ", attachingFrameBuf=" + attachedFrameBuffer +
                ", previousBindingTexId=" + Arrays.toString(previousBindingTexId) +
                '}';
    }

}
