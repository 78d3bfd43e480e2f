package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An outcome payload: its code, whether the feature was enabled, and its entries. */
public final class e3_2 {
    public int code;
    public boolean android;
    public boolean enabled;
    public final List entries = new ArrayList();

    public static v0_2 v() {
        return new v0_2(new e3_2());
    }

    public static void u(e3_2 payload, int code) {
        payload.code = code;
    }

    /** Marks the payload as coming from the Android client. */
    public static void s(e3_2 payload) {
        payload.android = true;
    }

    public static void r(e3_2 payload, boolean enabled) {
        payload.enabled = enabled;
    }

    public static void t(e3_2 payload, Collection entries) {
        payload.entries.addAll(entries);
    }
}
