// Stand-in for Play Billing's SkuDetails (the served billingclient 7.1.1 no longer has it): the
// product details parsed from the store's JSON. The app reads b (the parsed JSON) and a() (the type).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.b = new JSONObject(jsonSkuDetails);
    }

    /** The product type, "inapp" or "subs". */
    public String a() {
        return b.optString("type");
    }
}
