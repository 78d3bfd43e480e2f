package com.google.android.gms.internal.measurement;

import app.libraries.MultiEventHandler;

/**
 * Protobuf output into a byte array, from position on: tags, varints and little-endian fixed
 * values. a is the field writer (MultiEventHandler kind 14) that writes through this output.
 */
public class e6_2 {
    public MultiEventHandler a;
    public final byte[] buffer;
    public int position;

    public e6_2(byte[] buffer) {
        this.buffer = buffer;
    }

    /** One raw byte. */
    public final void b(byte value) {
        buffer[position++] = value;
    }

    /** A fixed 32-bit value, low byte first. */
    public final void c(int value) {
        b((byte) value);
        b((byte) (value >> 8));
        b((byte) (value >> 16));
        b((byte) (value >> 24));
    }

    /** A fixed 64-bit value, low byte first. */
    public final void d(long value) {
        c((int) value);
        c((int) (value >> 32));
    }

    /** An int32 varint: a negative value is sign-extended and takes ten bytes. */
    public final void k(int value) {
        if (value >= 0) {
            p(value);
        } else {
            l(value);
        }
    }

    /** An unsigned 64-bit varint, seven bits a byte, low bits first. */
    public final void l(long value) {
        while ((value & ~0x7FL) != 0) {
            b((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        b((byte) value);
    }

    /** An unsigned 32-bit varint. */
    public final void p(int value) {
        while ((value & ~0x7F) != 0) {
            b((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        b((byte) value);
    }

    /** The tag of a field: its number shifted left by three, with the wire type below. */
    public final void q(int fieldNumber, int wireType) {
        p((fieldNumber << 3) | wireType);
    }
}
