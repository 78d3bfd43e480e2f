// Stand-in for a measurement flag set (play-services-measurement internals): long flags J and t answer 0.
package com.google.android.gms.internal.measurement;

public class u8_2 implements v8_2 {
    public static final DefaultFlag J = new DefaultFlag(0L);
    public static final DefaultFlag t = new DefaultFlag(0L);
}
