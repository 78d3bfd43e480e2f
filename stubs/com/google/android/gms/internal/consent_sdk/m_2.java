// Stand-in for UMP's consent form loader (consent SDK not served): a is the provider of the form
// builder factory, b the executor form work runs on (dropped), c the form source and d the cached
// form; no consent service is reached, so there is never a source or a cached form.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class m_2 {
    public v0_2 a;
    public final Executor b = command -> {
    };
    public final AtomicReference c = new AtomicReference();
    public final AtomicReference d = new AtomicReference();
}
