// Stand-in for a Mobile Ads SDK flag (play-services-ads, not served): i() answers its value; e,
// whether query-info pingbacks are sent, is off.
package com.google.android.gms.internal.ads;

public class yi {
    public static final yi e = new yi(Boolean.FALSE);

    public final Object value;

    public yi(Object value) {
        this.value = value;
    }

    public Object i() {
        return value;
    }
}
