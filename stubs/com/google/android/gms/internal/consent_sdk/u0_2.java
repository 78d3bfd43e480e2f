// Stand-in for UMP's scoped provider (consent SDK not served): zza() supplies the value.
package com.google.android.gms.internal.consent_sdk;

public interface u0_2 extends v0_2 {
}
