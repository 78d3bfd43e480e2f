// Stand-in for Play Billing's BillingResult (the billing library is not served in the version the
// app needs). a is the response code; 0 is OK.
package com.android.billingclient.api;

public class BillingResult {

    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
