/*
 * Touch listener that consumes every event by returning true, so the view it is set on passes no
 * touches on.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int zero = BaseTrialTimesLackFragment.ZERO;
        return true;
    }
}
