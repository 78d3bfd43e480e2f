package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;

import app.egl.EglCore;
import app.egl.GlUtil;

/**
 * Draws into the EGL window surface. Width and height are stored values, not queried from the
 * surface.
 */
public final class ScreenFrameBuffer implements RenderTarget {
    public final EglCore hEgl;
    public final EGLSurface surface;
    public int width;
    public int height;

    public ScreenFrameBuffer(EglCore hEgl, EGLSurface surface, int width, int height) {
        this.hEgl = hEgl;
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    @Override
    public void bind2() {
        // 默认显示缓冲区 ID 设置为 0
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Every unbind presents a frame by swapping buffers. A failed swap is logged with its EGL error
     * instead of being returned.
     */
    @Override
    public void unbind() {
        // 交换前后缓冲区，将结果显示到屏幕
        boolean swapped = EGL14.eglSwapBuffers(hEgl.display, surface);
        if (!swapped) {
            Log.e("ScreenFrameBuffer", "DefFrameBuffer unbind swap buffer: EGL error 0x"
                    + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
