package egl;

import android.opengl.EGLSurface;

import app.egl.EglCore;

/**
 * The EGL context and surface made current on one thread.
 */
public class EglEnvironment {
    public EglCore eglCore;
    public EGLSurface eglSurface;
}
