package com.google.android.gms.internal.measurement;

/**
 * Base of the protobuf messages: a gives the encoded size of the message as schema writes it.
 */
public abstract class s5_2 implements q7_2 {
    public abstract int a(d8_2 schema);
}
