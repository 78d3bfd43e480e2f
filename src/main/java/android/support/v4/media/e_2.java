package android.support.v4.media;

/**
 * String building shared by the app's toString methods, paths and log lines, and linear
 * interpolation (b).
 */
public final class e_2 {
    private e_2() {
    }

    /** (from - to) * fraction + offset: e.g. a value moving from 0 at fraction 0 to from - to at 1. */
    public static float b(float from, float to, float fraction, float offset) {
        return (from - to) * fraction + offset;
    }

    /** a followed by b. */
    public static String C(String a, String b) {
        return a + b;
    }

    /** a, b and c one after the other. */
    public static String D(String a, String b, String c) {
        return a + b + c;
    }

    /** a, b and c one after the other, as a message. */
    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    /** The five parts one after the other. */
    public static String m(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** text followed by number. */
    public static String h(String text, int number) {
        return text + number;
    }

    /** Appends number and tail to sb and gives the whole text. */
    public static String o(StringBuilder sb, int number, String tail) {
        return sb.append(number).append(tail).toString();
    }

    /** Appends a and b to sb and gives the whole text. */
    public static String r(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** Appends value and the closing character to sb and gives the whole text. */
    public static String s(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }

    /** A builder holding head, number and tail, for more to be appended. */
    public static StringBuilder t(String head, int number, String tail) {
        return new StringBuilder(head).append(number).append(tail);
    }

    /** A builder holding head, number and tail, for more to be appended. */
    public static StringBuilder u(String head, long number, String tail) {
        return new StringBuilder(head).append(number).append(tail);
    }

    /** A builder holding a and b, for more to be appended. */
    public static StringBuilder v(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /**
     * The cast of an element to a type the app never makes: any object fails it with
     * ClassCastException; null passes, and the caller then throws.
     */
    public static void z(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
