/*
 * Click handler for the record-to-unlock dialog, chosen by mode. Every branch acts only when the
 * shared h object's z(500L) returns false. Mode 0 cancels the fragment's fadeInAnimator and
 * pulseAnimator and then runs a 300 ms close animation. Mode 1 calls logDialogShow. Every other
 * mode marks the fragment as purchasing, logs an event and opens the purchase page.
 */
package com.prilaren.camcorder.preview;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

import analytics.EventLogger;

public final class RecordToUnlockClickListener implements View.OnClickListener {
    // 0 animates the dialog closed, 1 calls logDialogShow, any other value opens the purchase page.
    public final int mode;
    public final BaseRecordToUnlockFragment fragment;

    public RecordToUnlockClickListener(BaseRecordToUnlockFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        com.google.android.gms.internal.measurement.p0_2 dispatchers = com.google.android.gms.internal.measurement.p0_2.h;
        switch (mode) {
            case 0: {
                int flags = com.prilaren.camcorder.activity.camera.CameraActivity.DEFAULT_FLAGS;
                // When z(500L) returns true, the click is dropped.
                if (!dispatchers.z(500L)) {
                    // Both stored animators are cancelled and set to null so that neither keeps
                    // moving the views under the close animation.
                    ValueAnimator fadeInAnimator = fragment.fadeInAnimator;
                    if (fadeInAnimator != null) {
                        fadeInAnimator.cancel();
                    }
                    fragment.fadeInAnimator = null;
                    ValueAnimator pulseAnimator = fragment.pulseAnimator;
                    if (pulseAnimator != null) {
                        pulseAnimator.cancel();
                    }
                    fragment.pulseAnimator = null;
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);

                    // TranslationAnimatorListener mode 1 receives each value from 0 to 1; the mode
                    // 0 listener hides slidePanel and leaves the screen at the end.
                    animator.addUpdateListener(new TranslationAnimatorListener(fragment, 1));
                    animator.addListener(new RecordToUnlockAnimListener(fragment, 0));
                    animator.setDuration(300L);
                    animator.start();
                    // Kept in pulseAnimator, so a later accepted close click cancels this one
                    // before starting another.
                    fragment.pulseAnimator = animator;
                }
                break;
            }
            case 1: {
                int flags = com.prilaren.camcorder.activity.camera.CameraActivity.DEFAULT_FLAGS;
                if (!dispatchers.z(500L)) {
                    fragment.logDialogShow();
                }
                break;
            }
            default: {
                int flags = com.prilaren.camcorder.activity.camera.CameraActivity.DEFAULT_FLAGS;
                if (!dispatchers.z(500L)) {
                    // Set before navigating, so the flag is already true when the fragment leaves
                    // the foreground.
                    fragment.isPurchasing = true;
                    // Event name is a fixed prefix, the current camera's id and a fixed suffix;
                    // getValue() must not be null here, or getId() throws.
                    EventLogger.logEvent("激励弹窗上锁_" + ((AnalogCamera) fragment.getViewModel().getCameraState().getValue()).getId() + "_拉起_内购");
                    NavController controller = FragmentKt.findNavController(fragment);
                    RecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase purchase = new RecordToUnlockFragmentDirections$ActionRecordToUnlockFragmentToPurchase();
                    // Tells the purchase destination to close itself once a purchase completes.
                    purchase.values.put("auto_close_after_purchase", Boolean.TRUE);
                    NavControllerKt.navigateByDirections(controller, purchase);
                }
                break;
            }
        }
    }

}
