// Stand-in for UMP's consent form (consent SDK not served): no form is ever built, so loading
// always fails with the error the SDK gives when no form is available.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentErrorListener;
import consent.FormError;
import consent.FormErrorListener;
import consent.FormLoadListener;

public class k_2 {

    /** Loads the form: onLoaded gets it, onError the reason it could not be built. */
    public void b(FormLoadListener onLoaded, FormErrorListener onError) {
        onError.onFormError(new FormError(3, "No available form can be built."));
    }

    /** Shows the form; no form content exists, so it is dismissed at once without an error. */
    public void a(Activity activity, ConsentErrorListener onDismissed) {
        onDismissed.onConsentError(null);
    }
}
