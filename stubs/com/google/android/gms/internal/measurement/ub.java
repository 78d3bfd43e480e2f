// Stand-in for a measurement flag set (play-services-measurement internals): flag a is off.
package com.google.android.gms.internal.measurement;

public class ub implements vb {
    public static final DefaultFlag a = new DefaultFlag(Boolean.FALSE);
}
