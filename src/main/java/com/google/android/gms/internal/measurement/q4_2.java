package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The hidden debug trigger's state (f, g, h, i, j), lists (x, w, z, o), immersive screens (s, r),
 * lifecycle scope (p), closing a fragment (D), region checks (u, v) and the encoded durations of
 * kotlin.time (j, k).
 */
public final class q4_2 {
    /** Whether tapping the settings title five times opens the debug dialog. */
    public static boolean f;
    /** Time of the last counted tap on the trigger, in milliseconds. */
    public static long g;
    /** Taps counted so far on the trigger. */
    public static int h;
    /** The view that takes the trigger taps. */
    public static WeakReference<View> i;
    /** The debug dialog while it is open. */
    public static WeakReference<Dialog> j;
    /** The shared CPU detector (a cpuinfo.CpuDetector) whose detected model device reports carry; null until one is set. */
    public static Object e;

    // Full-screen flags of the app's screens: immersive sticky, stable full-screen layout, no
    // navigation bar.
    private static final int IMMERSIVE_FLAGS = 5890;

    private q4_2() {
    }

    /** A read-only list of the elements. */
    @SafeVarargs
    public static <T> List<T> x(T... elements) {
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    /** A read-only list of the one element. */
    public static <T> List<T> w(T element) {
        return Collections.singletonList(element);
    }

    /** A list of the elements that can be changed. */
    @SafeVarargs
    public static <T> ArrayList<T> z(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** Index of the last element; -1 for an empty list. */
    public static int o(List<?> list) {
        return list.size() - 1;
    }

    /** Thrown when an element index has passed Integer.MAX_VALUE. */
    public static void F() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Whether the activity is there and neither finishing nor destroyed. */
    public static boolean r(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Keeps the activity full screen with the navigation bar hidden. */
    public static void s(Activity activity) {
        if (!r(activity) || activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getSystemUiVisibility() != IMMERSIVE_FLAGS) {
            decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }

    /** The coroutine scope that ends with owner's lifecycle. */
    public static LifecycleCoroutineScope p(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Closes the fragment (or dialog) by going back one step in its navigation graph. */
    public static boolean D(Fragment fragment) {
        return NavHostFragment.findNavController(fragment).popBackStack();
    }

    /** Whether the device's language settings are for mainland China. */
    public static boolean u() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    /** Whether the device's time zone is China's. */
    public static boolean v() {
        String id = TimeZone.getDefault().getID();
        return "Asia/Shanghai".equals(id) || "Asia/Chongqing".equals(id) || "Asia/Harbin".equals(id)
                || "Asia/Urumqi".equals(id) || "PRC".equals(id);
    }

    /** A duration of the given milliseconds, encoded as kotlin.time.Duration holds it. */
    public static long j(long millis) {
        return (millis << 1) + 1;
    }

    /** A duration of the given nanoseconds, encoded as kotlin.time.Duration holds it. */
    public static long k(long nanos) {
        return nanos << 1;
    }
}
