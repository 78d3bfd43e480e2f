// Stand-in for a stored-info action of a UMP server answer (consent SDK not served): its values a
// and its type b (one-based; 2 write, 3 clear, 0 missing).
package com.google.android.gms.internal.consent_sdk;

public class y_2 {
    public Object a;
    public int b;
}
