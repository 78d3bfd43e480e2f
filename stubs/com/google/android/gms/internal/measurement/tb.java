// Stand-in for a measurement flag set (play-services-measurement internals): flag b is off.
package com.google.android.gms.internal.measurement;

public class tb implements qb {
    public static final DefaultFlag b = new DefaultFlag(Boolean.FALSE);
}
