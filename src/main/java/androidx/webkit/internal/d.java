package androidx.webkit.internal;

import android.annotation.TargetApi;
import android.view.WindowManager;

/**
 * Window helper: lets a full-screen window draw into the display cutout (API 28+).
 */
public final class d {
    @TargetApi(28)
    public static void q(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
