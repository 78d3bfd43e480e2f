// Stand-in for UMP's main-thread utilities (consent SDK not served): a is the main-thread handler
// listeners are called on; a() is the SDK's main-thread entry check, which checks nothing here.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public class c0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static void a() {
    }
}
