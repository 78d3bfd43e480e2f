// Stand-in for UMP's OnConsentFormLoadFailureListener (consent SDK not served).
package consent;

public interface FormErrorListener {
    void onFormError(FormError error);
}
