package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;

/**
 * The charset protobuf strings are encoded in.
 */
public final class r6_2 {
    public static final Charset a = Charset.forName("UTF-8");

    private r6_2() {
    }
}
