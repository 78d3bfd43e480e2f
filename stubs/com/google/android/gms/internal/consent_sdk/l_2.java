// Stand-in for UMP's privacy-options-form error callback (consent SDK not served): hands the
// dismiss listener the error of kind 0 (no consent information), 1 (no valid answer yet, an update
// is retried), 2 (form not required) or 3 (no form loaded).
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentErrorListener;
import consent.FormError;

public class l_2 implements Runnable {
    private final ConsentErrorListener listener;
    private final int kind;

    public l_2(ConsentErrorListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                listener.onConsentError(new FormError(1, "No consent information."));
                return;
            case 1:
                listener.onConsentError(new FormError(2, "No valid response received yet."));
                return;
            case 2:
                listener.onConsentError(new FormError(3, "Privacy options form is not required."));
                return;
            default:
                listener.onConsentError(new FormError(3, "No privacy options form is loaded."));
        }
    }
}
