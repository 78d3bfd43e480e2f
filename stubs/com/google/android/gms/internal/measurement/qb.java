// Stand-in for a measurement flag set's interface (play-services-measurement internals).
package com.google.android.gms.internal.measurement;

public interface qb {
}
