package privacy;

import com.google.android.gms.internal.consent_sdk.k_2;

/** Holds the consent form loaded last; null until one has loaded. */
public final class UserConsentManager {
    public static k_2 consentForm;

    private UserConsentManager() {
    }
}
