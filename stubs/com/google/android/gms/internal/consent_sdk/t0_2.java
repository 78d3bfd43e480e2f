// Stand-in for UMP's factory interface (consent SDK not served): a provider built from other
// providers.
package com.google.android.gms.internal.consent_sdk;

public interface t0_2 extends v0_2 {
}
