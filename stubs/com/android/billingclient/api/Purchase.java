// Stand-in for Play Billing's Purchase (the billing library is not served in the version the app
// needs). The app only passes it around; this store has nothing bought, so nothing creates one.
package com.android.billingclient.api;

public class Purchase {
}
