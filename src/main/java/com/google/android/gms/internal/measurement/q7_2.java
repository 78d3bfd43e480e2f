package com.google.android.gms.internal.measurement;

/**
 * A protobuf message, written field by field through a d8_2 schema.
 */
public interface q7_2 {
}
