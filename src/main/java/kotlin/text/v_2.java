package kotlin.text;

import java.util.List;

/** String helpers over the Kotlin text functions. */
public final class v_2 {
    private v_2() {
    }

    /** Whether text starts with prefix. */
    public static boolean w(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Equal ignoring case; two nulls are equal. */
    public static boolean A(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /** Every occurrence of oldValue replaced by newValue. */
    public static String S(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Parts of text between the delimiters. */
    public static List W(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Index of value in text from startIndex, or -1. Bit 2 of mask means startIndex 0, bit 4
     * means case is not ignored.
     */
    public static int G(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, value, startIndex, ignoreCase);
    }
}
