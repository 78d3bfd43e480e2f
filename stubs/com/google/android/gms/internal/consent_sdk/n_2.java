// Stand-in for UMP's consent form info (consent SDK not served): the form's id and its content a.
package com.google.android.gms.internal.consent_sdk;

public class n_2 {
    public final String id;
    public final Object a;

    public n_2(String id, Object a) {
        this.id = id;
        this.a = a;
    }
}
