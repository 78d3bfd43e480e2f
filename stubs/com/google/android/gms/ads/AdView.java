// Stand-in for Google's Mobile Ads SDK banner view (play-services-ads, not served): an empty
// frame that never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
