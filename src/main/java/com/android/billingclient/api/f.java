package com.android.billingclient.api;

/**
 * How a purchase flow replaces an owned subscription. Nothing in the app replaces one, so both
 * modes stay 0 (none) and both tokens null.
 */
public final class f {
    /** Purchase token of the subscription being replaced. */
    public String d;
    /** External transaction id of the subscription being replaced. */
    public String e;
    private int replacementMode;
    private int prorationMode;

    /** The subscription replacement mode, 0 for none. */
    public int a() {
        return replacementMode;
    }

    /** The proration mode, 0 for none. */
    public int b() {
        return prorationMode;
    }
}
