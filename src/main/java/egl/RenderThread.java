package egl;

import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;

import app.egl.EglCore;

/**
 * A HandlerThread that owns an EGL context, current on it with a 1x1 pbuffer surface. Posting
 * fails with "has abandoned." once the thread is given up; its releaser then frees the EGL objects
 * on the thread itself.
 */
public final class RenderThread {
    public volatile boolean abandoned;
    public HandlerThread handlerThread;
    public Handler handler;
    public final EglCore glRenderer;
    public final EGLSurface eglSurface;

    public RenderThread() {
        handlerThread = new HandlerThread("RenderThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        glRenderer = new EglCore(null, 0);
        eglSurface = glRenderer.createSurface();
        // Queued first, so every task posted after construction runs with the context current.
        handler.post(() -> glRenderer.makeCurrent(eglSurface));
    }

    public boolean post(Runnable runnable) {
        if (abandoned) {
            throw new IllegalStateException("has abandoned.");
        }
        return handler.post(runnable);
    }
}
