package com.google.android.gms.internal.measurement;

import java.io.IOException;

/**
 * A message that writes itself: zzb is its encoded size, zza writes it to output.
 */
public interface v5_2 {
    int zzb();

    void zza(e6_2 output) throws IOException;
}
