// Stand-in for the Mobile Ads SDK's video lifecycle callbacks (play-services-ads, not served): no
// ad video plays here, so none of them is ever called.
package com.google.android.gms.internal.ads;

public class jc0 {
}
