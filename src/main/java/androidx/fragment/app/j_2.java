package androidx.fragment.app;

import android.opengl.GLES20;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.cache.PooledTexture;
import app.cache.TextureCache;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.gl.filter.ShaderProgram;

import java.nio.FloatBuffer;

/**
 * One step of a data-class hash, the host activity's view-model factory and extras, and the
 * steps of a GlFilter draw into a pooled target (h, m, f, n in that order).
 */
public final class j_2 {
    private j_2() {
    }

    /** (hash + text.hashCode()) * factor: adds one String field to a running hash. */
    public static int a(String text, int hash, int factor) {
        return (hash + text.hashCode()) * factor;
    }

    /** The activity's default view-model factory; what names the call for the null check. */
    public static ViewModelProvider.Factory b(Fragment fragment, String what) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        if (factory == null) {
            throw new NullPointerException(what);
        }
        return factory;
    }

    /** The activity's default view-model creation extras; what names the call for the null check. */
    public static CreationExtras c(Fragment fragment, String what) {
        CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        if (extras == null) {
            throw new NullPointerException(what);
        }
        return extras;
    }

    /** Takes a width x height target from fbo, attaches it and clears it before filter draws. */
    public static PooledTexture h(TextureCache fbo, int width, int height, GlFilter filter) {
        PooledTexture target = fbo.obtain(width, height);
        fbo.attachTexture(target);
        GlFilter.clearScreen();
        return target;
    }

    /** Puts filter's program in use; tag names the GL error check after it. */
    public static void m(GlFilter filter, String tag) {
        filter.getProgram().use();
        GlFilter.checkGlError(tag);
    }

    /** Binds buffer to the attribute name, checks GL errors under tag, and hands back filter's program. */
    public static ShaderProgram f(ShaderProgram program, String name, FloatBuffer buffer, String tag, GlFilter filter) {
        program.setAttribute(name, buffer);
        GlFilter.checkGlError(tag);
        return filter.getProgram();
    }

    /** Draws count vertices as mode from first, then unbinds filter's program and fbo's target. */
    public static void n(String tagBefore, int mode, int first, int count, String tagAfter, GlFilter filter, TextureCache fbo) {
        GlFilter.checkGlError(tagBefore);
        GLES20.glDrawArrays(mode, first, count);
        GlFilter.checkGlError(tagAfter);
        filter.getProgram().unbind();
        fbo.unbind();
    }
}
