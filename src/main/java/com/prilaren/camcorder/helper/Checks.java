package com.prilaren.camcorder.helper;

/**
 * Argument checks for the image loading code.
 */
public final class Checks {
    private Checks() {
    }

    /** Returns arg, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
