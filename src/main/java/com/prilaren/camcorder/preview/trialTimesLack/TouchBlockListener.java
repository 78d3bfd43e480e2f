/*
 * Consumes every touch on the view it is attached to by always returning true, so no touch reaches
 * the views beneath it.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int zero = com.prilaren.camcorder.activity.camera.CameraActivity.DEFAULT_FLAGS;
        return true;
    }
}
