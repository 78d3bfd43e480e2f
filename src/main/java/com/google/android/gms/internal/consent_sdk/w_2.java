package com.google.android.gms.internal.consent_sdk;

/**
 * How an export ended: code d (1000 rendered, 1001 cancelled, 1002 invalid arguments, 1004
 * failed), a message and the exception behind it, if any.
 */
public final class w_2 {
    public final int d;
    public final String e;
    public final Throwable f;

    public w_2(int code, String message, Throwable cause) {
        this.d = code;
        this.e = message;
        this.f = cause;
    }
}
