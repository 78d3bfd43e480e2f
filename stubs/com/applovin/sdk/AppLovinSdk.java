// Stand-in for the AppLovin SDK (not served): initialisation does nothing and no ad ever loads.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
