/*
 * Logs a consent form error as a warning under the tag "UserConsentManager", in the form "code:
 * message". A null error logs nothing. Both mode branches currently do the same thing.
 */
package com.prilaren.camcorder.manager;

import android.util.Log;

public final class UserConsentLogger implements consent.ConsentErrorListener {
    public final int mode;
    public UserConsentLogger(int i) {
        mode = i;
    }

    @Override
    public final void onConsentError(consent.FormError error) {
        switch (mode) {
            case 0:
                if (error != null) {
                    int code = error.code;
                    String message = error.message;
                    Log.w("UserConsentManager", code + ": " + message);
                }
                return;
            default:
                if (error != null) {
                    int code = error.code;
                    String message = error.message;
                    Log.w("UserConsentManager", code + ": " + message);
                }
                return;
        }
    }
}
