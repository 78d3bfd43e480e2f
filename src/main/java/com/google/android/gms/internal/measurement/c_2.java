package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/** An event: its name a, time b and parameters c. A null parameter map gives an empty one. */
public final class c_2 implements Cloneable {
    public String a;
    public long b;
    public final Map c = new HashMap();

    public c_2(String name, long timestamp, Map params) {
        this.a = name;
        this.b = timestamp;
        if (params != null) {
            this.c.putAll(params);
        }
    }

    /** A copy with its own parameter map. */
    @Override
    public final Object clone() {
        return new c_2(a, b, new HashMap(c));
    }
}
