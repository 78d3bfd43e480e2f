/*
 * Handles clicks in PrivacyPolicyAgreeDialog, and each action is skipped when p0_2.h.z(300L)
 * returns true. Type 0 navigates to the confirm dialog, and type 1 toggles the dialog's checked
 * flag and mirrors it on the agreement check view. Any other type is the agree button: with
 * checked true it records agreement once and hands off a follow-up task, and otherwise it plays a
 * shake animation. The dialog's checked, confirmed and shakeAnimator fields carry state between
 * clicks.
 */
package com.prilaren.camcorder.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.camera.core.impl.i_2;
import androidx.navigation.fragment.FragmentKt;

import com.airbnb.lottie.o_2;
import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.databinding.DialogPrivacyPolicyBinding;
import com.prilaren.camcorder.helper.AppInitHelper;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

public final class PrivacyPolicyAgreeClickListener implements View.OnClickListener
{
    public final int type;
    public final PrivacyPolicyAgreeDialog dialog;

    public PrivacyPolicyAgreeClickListener(final PrivacyPolicyAgreeDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        final p0_2 clickGuard = p0_2.h;
        final PrivacyPolicyAgreeDialog dialog = this.dialog;
        switch (this.type) {
            case 0: {
                if (!clickGuard.z(300L)) {
                    NavControllerKt.navigateById(FragmentKt.findNavController(dialog), R.id.action_privacyPolicyAgreeDialog_to_privacyPolicyConfirmDialog);
                }
                return;
            }
            case 1: {
                if (!clickGuard.z(300L)) {
                    // Flips the field and keeps the new value in one step, so false becomes true
                    // and the view's selected state follows it.
                    final boolean checked = dialog.checked ^= true;
                    final DialogPrivacyPolicyBinding binding = dialog.binding;
                    binding.agreeCheck.setSelected(checked);
                }
                return;
            }
            default: {
                if (clickGuard.z(300L)) {
                    return;
                }
                if (dialog.checked) {
                    final PrivacyPolicyAgreeDialog privacyPolicyAgreeDialog = this.dialog;
                    // The confirmed flag makes this path run once per dialog instance; a later tap
                    // after confirming does nothing.
                    if (!privacyPolicyAgreeDialog.confirmed) {
                        privacyPolicyAgreeDialog.confirmed = true;
                        // Persists agreement under the key confirm_policy before the follow-up
                        // task is run or queued.
                        AppDataStore.INSTANCE.putBoolean("confirm_policy", true);
                        final i_2 task = new i_2(this.dialog, 25);
                        // Runs now, or is left with AppInitHelper to run later.
                        if (CamApp.debugFlag) {
                            task.run();
                        }
                        else {
                            AppInitHelper.pendingTask = task;
                        }
                    }
                }
                else {
                    // Not agreed yet: shake the agreement row.
                    final PrivacyPolicyAgreeDialog privacyPolicyAgreeDialog2 = this.dialog;
                    final ValueAnimator shakeAnimator = privacyPolicyAgreeDialog2.shakeAnimator;
                    if (shakeAnimator != null) {
                        // A running shake is cancelled first so two animators never drive the row
                        // at once; the field is cleared before the new animator is stored.
                        shakeAnimator.cancel();
                    }
                    privacyPolicyAgreeDialog2.shakeAnimator = null;
                    final float float1 = ((Number)this.dialog.shakeOffsetStart.getValue()).floatValue();
                    final float float2 = ((Number)this.dialog.shakeOffsetEnd.getValue()).floatValue();
                    // Nine keyframes swing to start, back to zero, to end and back to zero, twice
                    // over; at 500 ms this gives eight segments of about 62.5 ms each, ending at
                    // offset zero.
                    final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, float1, 0.0f, float2, 0.0f, ((Number)privacyPolicyAgreeDialog2.shakeOffsetStart.getValue()).floatValue(), 0.0f, ((Number)privacyPolicyAgreeDialog2.shakeOffsetEnd.getValue()).floatValue(), 0.0f });
                    ofFloat.addUpdateListener(new o_2(privacyPolicyAgreeDialog2, 7));
                    ofFloat.setDuration(500L);
                    ofFloat.start();
                    privacyPolicyAgreeDialog2.shakeAnimator = ofFloat;
                }
                return;
            }
        }
    }
}
