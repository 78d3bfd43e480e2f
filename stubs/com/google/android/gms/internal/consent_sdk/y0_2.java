// Stand-in for UMP's consent information (consent SDK not served). No consent service is reached,
// so privacy options are never required.
package com.google.android.gms.internal.consent_sdk;

import consent.PrivacyOptionsStatus;

public class y0_2 {
    /** Guards g. */
    public final Object e = new Object();
    /** Whether a retried consent info update is in progress. */
    public boolean g;
    /** Guards f. */
    public final Object d_3 = new Object();
    /** Whether a consent info update has been requested. */
    public boolean f;
    /** The parameters of the last consent info update. */
    public consent.RequestParameters h;

    public boolean d() {
        synchronized (d_3) {
            return f;
        }
    }

    public boolean e() {
        synchronized (e) {
            return g;
        }
    }

    public void c(boolean retryInProgress) {
        synchronized (e) {
            g = retryInProgress;
        }
    }

    /** The consent status (UMP's ConsentStatus: 0 unknown, 1 not required, 2 required, 3
     * obtained). No consent information is ever requested, so it stays unknown. */
    public int a() {
        return 0;
    }

    /** The privacy options requirement status. */
    public PrivacyOptionsStatus b() {
        return PrivacyOptionsStatus.NOT_REQUIRED;
    }

    /** The consent settings store. */
    public g_2 a;
    /** The consent info updater. */
    public c1_2 b;
    /** The consent form loader. */
    public m_2 c;

    public y0_2(g_2 a, c1_2 b, m_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
