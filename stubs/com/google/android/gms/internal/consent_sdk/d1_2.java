// Stand-in for UMP's provider of the consent info updater (consent SDK not served).
package com.google.android.gms.internal.consent_sdk;

public class d1_2 implements v0_2 {
    @Override
    public c1_2 zza() {
        return new c1_2();
    }
}
