// Stand-in for UMP's component (consent SDK not served): b(context) gives the one component, whose
// f provides the consent form loader and l the consent information. No consent service is
// reached, so the information stays unknown and no form is ever loaded.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class c_2 {
    private static c_2 instance;

    public final u0_2 f;
    public final u0_2 l;

    private c_2(Context context) {
        m_2 formLoader = new m_2();
        y0_2 consentInformation = new y0_2(new g_2(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)), new c1_2(), formLoader);
        f = () -> formLoader;
        l = () -> consentInformation;
    }

    public static synchronized c_2 b(Context context) {
        if (instance == null) {
            instance = new c_2(context.getApplicationContext());
        }
        return instance;
    }
}
