// Stand-in for UMP's internal consent error (consent SDK not served): an error code and message;
// zza() gives them as the FormError handed to listeners.
package com.google.android.gms.internal.consent_sdk;

import consent.FormError;

public class x0_2 extends RuntimeException {
    public final int code;

    public x0_2(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError zza() {
        return new FormError(code, getMessage());
    }
}
