package com.google.android.gms.internal.ads;

import app.billing.CallbackHolder;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.gl.filter.ShaderProgram;

import java.util.Arrays;
import java.util.Locale;

/**
 * Layout sizes times a scale, locale formatting of a few arguments, and one float uniform set on a
 * filter.
 */
public final class yy {
    private yy() {
    }

    /** size * scale rounded to whole pixels, e.g. 42 at scale 2.5 gives 105. */
    public static int a(int size, float scale) {
        return Math.round(size * scale);
    }

    /**
     * The first count of args formatted with format in locale. what names the call for the
     * null check on the result.
     */
    public static String i(Object[] args, int count, Locale locale, String format, String what) {
        String text = String.format(locale, format, Arrays.copyOf(args, count));
        if (text == null) {
            throw new NullPointerException(what);
        }
        return text;
    }

    /** Sets the float uniform name through uniforms, checks GL errors under tag, and hands back filter's program. */
    public static ShaderProgram h(CallbackHolder uniforms, String name, float value, String tag, GlFilter filter) {
        uniforms.setFloatUniform(name, value);
        GlFilter.checkGlError(tag);
        return filter.getProgram();
    }
}
