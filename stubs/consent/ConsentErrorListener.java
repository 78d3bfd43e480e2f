// Stand-in for UMP's OnConsentFormDismissedListener (consent SDK not served): gets the error a form ended with.
package consent;

public interface ConsentErrorListener {
    void onConsentError(FormError error);
}
