package com.google.android.gms.internal.play_billing;

/** A billing log entry for a failed call: why it failed, which call, and the store's answer. */
public final class t2_2 {
    public final int reason;
    public final int billingAction;
    public final int responseCode;
    public final String debugMessage;

    public t2_2(int reason, int billingAction, int responseCode, String debugMessage) {
        this.reason = reason;
        this.billingAction = billingAction;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
