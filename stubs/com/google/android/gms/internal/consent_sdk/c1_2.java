// Stand-in for UMP's consent info updater (consent SDK not served): c is the executor its update
// requests run on; no consent service is reached, so queued requests are dropped.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public class c1_2 {
    public final Executor c = command -> {
    };
}
