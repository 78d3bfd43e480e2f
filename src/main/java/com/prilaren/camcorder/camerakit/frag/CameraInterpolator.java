/*
 * Maps animation progress for a TimeInterpolator: mode 0 returns 1 minus f0_2.l applied to 3 - 2f,
 * while mode 2 and every other mode return the input unchanged.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.animation.TimeInterpolator;

import com.prilaren.camcorder.preview.CameraDetailPreviewAdapter;
import com.prilaren.camcorder.update.CameraUpdatePreviewAdapter;

public final class CameraInterpolator implements TimeInterpolator {

    public final int mode;

    public CameraInterpolator(int i) {
        this.mode = i;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            case 0:
                // The argument falls linearly from 3 at f = 0 to 1 at f = 1, so f0_2.l is
                // evaluated only across [1, 3].
                return 1 - com.android.billingclient.api.f0_2.l((3.0f - (f * 2.0f)));
            case 2:
                return f;
            default:
                return f;
        }
    }
}
