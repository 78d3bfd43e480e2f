// Stand-in for Google's Mobile Ads SDK (play-services-ads, not served): told when initialisation
// is complete.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
