package com.google.android.gms.internal.measurement;

import app.libraries.MultiEventHandler;

/**
 * How one message type is written: d writes every field of message through writer.
 */
public interface d8_2 {
    void d(Object message, MultiEventHandler writer);
}
