package com.google.android.gms.internal.play_billing;

/** Builds one message: d is the message being filled in, b() hands it out. */
public final class v0_2 {
    public final Object d;

    public v0_2(Object message) {
        this.d = message;
    }

    /** Readies d for the next change; a builder serves a single message, so d is changed in place. */
    public final void d() {
    }

    public final Object b() {
        return d;
    }
}
