// Stand-in for a measurement flag set (play-services-measurement internals): flag a is off.
package com.google.android.gms.internal.measurement;

public class ja implements ga {
    public static final DefaultFlag a = new DefaultFlag(Boolean.FALSE);
}
