// Stand-in for UMP's consent settings store (consent SDK not served): the app's SharedPreferences b.
package com.google.android.gms.internal.consent_sdk;

import android.content.SharedPreferences;

public class g_2 {
    public final SharedPreferences b;

    public g_2(SharedPreferences b) {
        this.b = b;
    }
}
