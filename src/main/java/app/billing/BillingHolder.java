/*
 * Holds one process-wide g_2 instance, created once in the static initializer.
 */
package app.billing;

import com.android.billingclient.api.g_2;

public abstract class BillingHolder {
    public static final g_2 sharedClient;


    static {
        sharedClient = new g_2(0x2);
    }
}
