// Stand-in for UMP's provider interface (consent SDK not served): zza() supplies the value.
package com.google.android.gms.internal.consent_sdk;

public interface v0_2 {
    Object zza();
}
