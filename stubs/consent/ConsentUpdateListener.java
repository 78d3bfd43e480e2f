// Stand-in for UMP's OnConsentInfoUpdateSuccessListener (consent SDK not served).
package consent;

public interface ConsentUpdateListener {
    void onConsentInfoUpdated();
}
