/*
 * The constructor opens the default display, makes a GLES 3 context and falls back to GLES 2, then
 * keeps the chosen config for every surface it later creates. Callers then create pbuffer or
 * window surfaces, bind one with makeCurrent, and destroy each with releaseSurface. They end with
 * release, which unbinds and tears down the context and display. EGL failures in the constructor,
 * surface creation and makeCurrent throw RuntimeException.
 */
package app.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;

/**
 * One EGL display, config and context. Flag 1 asks for a config that a MediaCodec input surface
 * can take (EGL_RECORDABLE_ANDROID). A shared context of null makes an unshared one.
 */
public final class EglCore {

    public static final int FLAG_RECORDABLE = 1;

    private static final String TAG = "EglCore";

    public EGLDisplay eglDisplay;
    // The same display; some callers read it under this name.
    public EGLDisplay display;
    public EGLContext eglContext;
    public EGLConfig eglConfig;
    /**
     * 3 or 2, matching the client version of the context that was made.
     */
    public int glVersion;

    public EglCore(EGLContext sharedContext, int flags) {
        if (sharedContext == null) {
            sharedContext = EGL14.EGL_NO_CONTEXT;
        }
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        // eglInitialize writes the major version to index 0 and the minor to index 1; neither is
        // kept.
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            eglDisplay = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        display = eglDisplay;

        // GLES 3 first, then GLES 2 if the device has no GLES 3 config.
        EGLConfig config = getConfig(flags, 3);
        if (config != null) {
            EGLContext context = EGL14.eglCreateContext(eglDisplay, config, sharedContext,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
            // eglGetError reports whether that create call failed; on failure eglContext stays
            // null and the GLES 2 path below runs.
            if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                eglConfig = config;
                eglContext = context;
                glVersion = 3;
            }
        }
        // Reached when no GLES 3 config was found or its context failed; a GLES 2 failure throws
        // from checkEglError with the hex code.
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            config = getConfig(flags, 2);
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            eglContext = EGL14.eglCreateContext(eglDisplay, config, sharedContext,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            checkEglError("eglCreateContext");
            eglConfig = config;
            glVersion = 2;
        }
    }

    private EGLConfig getConfig(int flags, int version) {
        int renderableType = version >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;
        // The pair EGL_NONE, 0 is a spare slot: the first EGL_NONE ends the list unless the
        // recordable flag overwrites that pair.
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, renderableType,
                EGL14.EGL_NONE, 0,
                EGL14.EGL_NONE
        };
        if ((flags & FLAG_RECORDABLE) != 0) {
            // In the 13-entry list, length - 3 is index 10 and length - 2 is index 11, the spare
            // pair, leaving the final EGL_NONE as terminator.
            attribList[attribList.length - 3] = EGLExt.EGL_RECORDABLE_ANDROID;
            attribList[attribList.length - 2] = 1;
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // At most one config is requested. If the call succeeds but matches nothing, numConfigs is
        // 0 and configs[0] stays null, so the caller sees null either way.
        if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, configs.length, numConfigs, 0)) {
            Log.w(TAG, "unable to find RGB8888 / " + version + " EGLConfig");
            return null;
        }
        return configs[0];
    }

    /**
     * The context to share with a new core.
     */
    public EGLContext getSharedEGl() {
        // After release this is EGL_NO_CONTEXT, which a new EglCore takes as no sharing.
        return eglContext;
    }

    /**
     * A 1x1 pbuffer surface, for work that draws only into framebuffers.
     */
    public EGLSurface createSurface() {
        return createOffscreenSurface(1, 1);
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        int[] surfaceAttribs = {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs, 0);
        checkEglError("eglCreatePbufferSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    /**
     * surface is a Surface or a SurfaceTexture.
     */
    public EGLSurface createWindowSurface(Object surface) {
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, surfaceAttribs, 0);
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    public void makeCurrent(EGLSurface eglSurface) {
        // The same surface serves as draw and read target.
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    public void releaseSurface(EGLSurface eglSurface) {
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
    }

    /**
     * Destroys the context and terminates the display; the core is unusable after this.
     */
    public void release() {
        // After one release eglDisplay is EGL_NO_DISPLAY, so a second call skips the EGL calls and
        // only resets fields.
        if (eglDisplay != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound from this thread before it is destroyed.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        display = eglDisplay;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglConfig = null;
    }

    private static void checkEglError(String msg) {
        int error = EGL14.eglGetError();
        // eglGetError also clears the error; for example EGL_BAD_ALLOC (12291) appears in the
        // message as 0x3003.
        if (error != EGL14.EGL_SUCCESS) {
            throw new RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }
}
