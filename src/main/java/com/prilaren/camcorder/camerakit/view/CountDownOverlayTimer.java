/*
 * Runs the countdown before a delayed capture, ticking every 200 ms and showing the whole seconds
 * left in the owner's countDownTimerView. When it finishes, it runs the delayed action, cancels
 * the owner's zoomListener timer, clears the owner's counting flag and hides the label.
 */
package com.prilaren.camcorder.camerakit.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.frag.DelayedCameraRunnable;

public final class CountDownOverlayTimer extends CountDownTimer {

    public final CameraFocusView owner;

    public final Runnable onFinishAction;
    public int remainingSeconds;

    public CountDownOverlayTimer(int i, CameraFocusView cameraFocusView, DelayedCameraRunnable delayedCameraRunnable, long j) {
        // The 200 ms tick lets the label change within about a fifth of a second of each
        // whole-second boundary.
        super(j, 200L);
        this.owner = cameraFocusView;
        this.onFinishAction = delayedCameraRunnable;
        this.remainingSeconds = i;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Runnable runnable = this.onFinishAction;
        if (runnable != null) {
            runnable.run();
        }
        CameraFocusView cameraFocusView = this.owner;
        CountDownTimer countDownTimer = cameraFocusView.zoomListener;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cameraFocusView.counting = false;
        View view = cameraFocusView.countDownTimerView;
        if (view != null) {
            // 4 is View.INVISIBLE, which hides the label but keeps its layout space.
            view.setVisibility(4);
        } else {
            h_2.F("countDownTimerView");
            throw null;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        int i = this.remainingSeconds;
        // Decrements only once the time left drops below one second less than the shown value:
        // with 3 shown and 1990 ms left, 1.99 < 2, so the label changes to 2.
        if (j / 1000.0f < i - 1) {
            int i2 = i - 1;
            this.remainingSeconds = i2;
            TextView textView = this.owner.countDownTimerView;
            if (textView != null) {
                textView.setText(String.valueOf(i2));
            } else {
                h_2.F("countDownTimerView");
                throw null;
            }
        }
    }
}
