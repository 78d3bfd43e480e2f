// Stand-in for UMP's background executor holder (consent SDK not served): a runs the work.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public class w0_2 {
    public final Executor a;

    public w0_2(Executor a) {
        this.a = a;
    }
}
