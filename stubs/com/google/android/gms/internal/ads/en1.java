// Stand-in for the Mobile Ads SDK's factory type (play-services-ads, not served): a provider that
// makes its value on each j().
package com.google.android.gms.internal.ads;

public interface en1 extends mn1 {
}
