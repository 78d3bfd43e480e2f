// Stand-in for UMP's consent information store (consent SDK not served): its executor a, the
// stored-info store b and the settings c.
package com.google.android.gms.internal.consent_sdk;

public class e1_2 {
    public final w0_2 a;
    public final f0_2 b;
    public final g_2 c;

    public e1_2(w0_2 a, f0_2 b, g_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
