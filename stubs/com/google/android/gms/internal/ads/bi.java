// Stand-in for Mobile Ads SDK flag keys (play-services-ads, not served), read through
// r1.FlagConfig: Y6, whether query-info generation is on, and d7, whether its failures are only
// recorded; Ra, whether an overlay's label is dropped (MultiEventHandler.handleOverlayEvent);
// all off.
package com.google.android.gms.internal.ads;

public class bi {
    public static final bi Y6 = new bi(Boolean.FALSE);
    public static final bi d7 = new bi(Boolean.FALSE);
    public static final bi Ra = new bi(Boolean.FALSE);

    public final Object defaultValue;

    public bi(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
