// Stand-in for Google's Mobile Ads SDK (play-services-ads, not served): the status handed to
// OnInitializationCompleteListener. There are no mediation adapters to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
