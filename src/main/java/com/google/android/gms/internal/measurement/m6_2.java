package com.google.android.gms.internal.measurement;

import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.Group;
import androidx.core.util.Supplier;

import java.util.Arrays;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import lazy.LazyMode;
import lazy.LazyValue;

/**
 * Lazy values (v, u), checks (a), clamping (e, f, g, l, o), list of an array (z), the intercepted
 * continuation (t), and the views of a constraint Group as one (w, x).
 */
public final class m6_2 {
    private m6_2() {
    }

    /** A value made by initializer on first use, under a lock. */
    public static <T> LazyValue<T> v(Function0<? extends T> initializer) {
        return new LazyValue<>(LazyMode.SYNCHRONIZED, initializer);
    }

    /** A value made by initializer on first use, guarded as mode says. */
    public static <T> LazyValue<T> u(LazyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }

    /** As u(LazyMode, ...), for Kotlin's modes: NONE goes without a lock, the others take one. */
    public static <T> LazyValue<T> u(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode == LazyThreadSafetyMode.NONE ? LazyMode.NONE : LazyMode.SYNCHRONIZED,
                initializer);
    }

    /**
     * Throws IllegalStateException when condition supplies false. The message, when given, is
     * only asked for then.
     */
    public static void a(Supplier message, Supplier condition) {
        if (!((Boolean) condition.get()).booleanValue()) {
            Object text = message == null ? null : message.get();
            throw new IllegalStateException(text == null ? "check failed" : String.valueOf(text));
        }
    }

    /** value kept within min..max. */
    public static float e(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value kept within min..max. */
    public static int f(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value kept within min..max. */
    public static long g(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** A pixel count, at least 0. */
    public static int o(int value) {
        return Math.max(value, 0);
    }

    /** value, at most 1. */
    public static float l(float value) {
        return Math.min(value, 1f);
    }

    /** Whether the latest decoded frame time has reached the seek target (both in microseconds). */
    public static boolean m(long targetUs, long latestUs) {
        return latestUs >= targetUs;
    }

    /** The elements as a fixed-size list. */
    public static <T> List<T> z(T[] elements) {
        return Arrays.asList(elements);
    }

    /** The continuation wrapped by its dispatcher, for resuming on the right thread. */
    public static <T> Continuation<T> t(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** Gives every view of the group the same click listener. */
    public static void w(Group group, View.OnClickListener listener) {
        for (View view : members(group)) {
            view.setOnClickListener(listener);
        }
    }

    /** Marks every view of the group selected or not. */
    public static void x(Group group, boolean selected) {
        for (View view : members(group)) {
            view.setSelected(selected);
        }
    }

    private static List<View> members(Group group) {
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        ViewParent parent = group.getParent();
        if (!(parent instanceof View)) {
            return views;
        }
        for (int id : group.getReferencedIds()) {
            View view = ((View) parent).findViewById(id);
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }
}
