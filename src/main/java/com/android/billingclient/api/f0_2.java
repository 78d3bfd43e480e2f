package com.android.billingclient.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App-wide holders (the application context k and i, the current activity's name h, the debug
 * CPU level m, the once-only flag a), rounding (m, n), sign (k), log (l), toasts (o, p) and
 * preference edits (f).
 */
public final class f0_2 {
    /** Set once the one-time setup guarded by this class has run. */
    public static boolean a;
    /** Canonical name of the activity last created; null for anonymous or local classes. */
    public static String h;
    /** The application, kept when the app starts. */
    public static Context i;
    /** The application context used for assets, content and media scans. */
    public static Context k;
    /** CPU level forced from the debug panel; -1 when none is forced. */
    public static byte m = -1;

    private f0_2() {
    }

    /** Rounds to the nearest int; NaN can't be rounded. */
    public static int m(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** Rounds to the nearest int; NaN can't be rounded. */
    public static int m(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE
                : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    /** Rounds to the nearest long; NaN can't be rounded. */
    public static long n(float value) {
        return n((double) value);
    }

    /** Rounds to the nearest long; NaN can't be rounded. */
    public static long n(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** The sign of value: -1, 0 or 1. */
    public static int k(int value) {
        return Integer.signum(value);
    }

    /** Natural logarithm. */
    public static float l(float value) {
        return (float) Math.log(value);
    }

    /** Applies the changes made by edit to prefs, saved in the background. */
    public static void f(SharedPreferences prefs, Function1<SharedPreferences.Editor, Unit> edit) {
        SharedPreferences.Editor editor = prefs.edit();
        edit.invoke(editor);
        editor.apply();
    }

    /** Shows text in a long toast, from any thread. */
    public static void o(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    /** Shows text in a short toast, from any thread. */
    public static void p(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    private static void toast(String text, int duration) {
        Context context = k != null ? k : i;
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
    }
}
