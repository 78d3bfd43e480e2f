// Stand-in for Play Billing's ProductDetails (o_2 in the merged app; the billing library is not
// served in the version the app needs). The store here never answers a details query, so nothing
// creates one; the app reads the fields below.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.List;

public class o_2 {
    /** the details JSON as the store sent it, parsed */
    public JSONObject b = new JSONObject();
    /** productId */
    public String c;
    /** productType, "inapp" or "subs" */
    public String d;
    /** serialized details token */
    public String f = "";
    /** package docid */
    public String g;
    /** subscriptionOfferDetails (n_2), null for "inapp" */
    public List h;

    private l_2 oneTimePurchaseOfferDetails;

    /** oneTimePurchaseOfferDetails, null for "subs" */
    public l_2 a() {
        return oneTimePurchaseOfferDetails;
    }
}
