package com.google.android.gms.internal.consent_sdk;

import consent.PrivacyOptionsStatus;

/**
 * How an export ended: code d (1000 rendered, 1001 cancelled, 1002 invalid arguments, 1004
 * failed), a message and the exception behind it, if any. Also a consent answer: the consent
 * status d, the privacy options requirement g and the form info h.
 */
public final class w_2 {
    public final int d;
    public final String e;
    public final Throwable f;
    public PrivacyOptionsStatus g;
    public n_2 h;

    public w_2(int code, String message, Throwable cause) {
        this.d = code;
        this.e = message;
        this.f = cause;
    }

    public w_2(int consentStatus, PrivacyOptionsStatus requirement, n_2 formInfo) {
        this.d = consentStatus;
        this.e = null;
        this.f = null;
        this.g = requirement;
        this.h = formInfo;
    }
}
