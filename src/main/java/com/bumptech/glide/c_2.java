package com.bumptech.glide;

import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Frees bitmaps the app's caches let go of (y), and argument checks (f, j, k).
 */
public final class c_2 {
    private c_2() {
    }

    /** Frees the bitmap's pixels; null or already freed is fine. */
    public static void y(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Gives text back; throws IllegalArgumentException when it is null or empty. */
    public static String f(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    /** Gives value back; throws NullPointerException when it is null. */
    public static <T> T k(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** Gives value back; throws NullPointerException with the message when it is null. */
    public static <T> T j(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
