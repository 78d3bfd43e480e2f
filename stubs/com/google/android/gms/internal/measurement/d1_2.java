// Stand-in for the measurement SDK's listener proxy: the service's event calls (zze) go on to
// the app's OnEventListener a.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class d1_2 extends zzch {
    public final AppMeasurementSdk.OnEventListener a;

    public d1_2(AppMeasurementSdk.OnEventListener a) {
        this.a = a;
    }

    @Override
    public final void zze(String origin, String name, Bundle params, long timestamp) {
        a.onEvent(origin, name, params, timestamp);
    }

    @Override
    public final int zzd() {
        return System.identityHashCode(a);
    }
}
