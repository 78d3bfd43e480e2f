// Stand-in for UMP's OnConsentFormLoadSuccessListener (consent SDK not served).
package consent;

import com.google.android.gms.internal.consent_sdk.k_2;

public interface FormLoadListener {
    void onFormLoaded(k_2 form);
}
