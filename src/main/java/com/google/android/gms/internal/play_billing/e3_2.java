package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An outcome payload: its code, a set mark, whether the feature was enabled, and its entries. */
public final class e3_2 {
    public int code;
    public boolean marked;
    public boolean enabled;
    public final List entries = new ArrayList();

    public static v0_2 v() {
        return new v0_2(new e3_2());
    }

    public static void u(e3_2 payload, int code) {
        payload.code = code;
    }

    /** Sets the payload's mark, a field that takes no value. */
    public static void s(e3_2 payload) {
        payload.marked = true;
    }

    public static void r(e3_2 payload, boolean enabled) {
        payload.enabled = enabled;
    }

    public static void t(e3_2 payload, Collection entries) {
        payload.entries.addAll(entries);
    }
}
