package androidx.compose.animation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/** Shared tails of toString, hashCode and message building, and the activity's view model store. */
public final class a_2 {
    private a_2() {
    }

    /** A builder starting with text. */
    public static StringBuilder t(String text) {
        return new StringBuilder(text);
    }

    /** Appends the last value and the closing char, and returns the text. */
    public static String p(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String p(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String p(StringBuilder builder, double value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String q(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String r(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** a + b + c + d + e as one string. */
    public static String n(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    /** A builder holding the five parts, for the caller to go on appending. */
    public static StringBuilder v(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** One step of a hashCode: (hash + value's hash) * multiplier. */
    public static int e(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** a * b / c + d, as in a frame length from bitrate and sample rate plus padding. */
    public static int c(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    /** The view model store of the fragment's activity; message names the expression for errors. */
    public static ViewModelStore i(Fragment fragment, String message) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        if (store == null) {
            throw new NullPointerException(message);
        }
        return store;
    }
}
