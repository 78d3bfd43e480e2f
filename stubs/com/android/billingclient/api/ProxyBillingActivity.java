// Stand-in for Play Billing's ProxyBillingActivity (the billing library is not served in the
// version the app needs). There is no store here: the purchase flow never shows, and the activity
// answers at once that the user cancelled (response code 1).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        result.setPackage(getPackageName());
        result.putExtra("RESPONSE_CODE", 1);
        result.putExtra("DEBUG_MESSAGE", "User canceled.");
        sendBroadcast(result);
        setResult(RESULT_CANCELED);
        finish();
    }
}
