package com.airbnb.lottie;

import android.animation.ValueAnimator;

import com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment;
import com.prilaren.camcorder.camerakit.frag.ImportPhotoCameraFragment;

/**
 * Animation update listeners of several screens, told apart by kind (the capture flash, the
 * ratio panel, the shakes of the agreement hints, the zoom wheel, a loading spinner). Each case moves views of its
 * owning screen.
 */
public final class o_2 implements ValueAnimator.AnimatorUpdateListener {
    private final Object owner;
    private final int kind;

    public o_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 4 and 5: the capture flash's white mask fades out as the animation runs from 0 to 1.
        switch (kind) {
            case 3: // the zoom wheel's animation steps the camera screen's zoom ratio
                com.prilaren.camcorder.camerakit.frag.CommonCameraFragment fragment = (com.prilaren.camcorder.camerakit.frag.CommonCameraFragment) owner;
                fragment.setZoomLevel(fragment.zoomScale = (Float) animation.getAnimatedValue());
                return;
            case 4:
                ((ImageVideoCameraFragment) owner).maskView.setAlpha(1f - (Float) animation.getAnimatedValue());
                return;
            case 5:
                ((ImportPhotoCameraFragment) owner).viewBinding.ivMask.setAlpha(1f - (Float) animation.getAnimatedValue());
                return;
            case 7: // the consent's agreement row shakes while it is not ticked
                com.prilaren.camcorder.dialog.PrivacyPolicyAgreeDialog consent = (com.prilaren.camcorder.dialog.PrivacyPolicyAgreeDialog) owner;
                consent.binding.agreeCheck.setTranslationX((Float) animation.getAnimatedValue());
                consent.binding.tvAgreement.setTranslationX((Float) animation.getAnimatedValue());
                return;
            case 10: // the restore-failed dialog's agreement row shakes while it is not ticked
                com.prilaren.camcorder.dialog.restore.RestoreFailedDialog restore = (com.prilaren.camcorder.dialog.restore.RestoreFailedDialog) owner;
                restore.binding.ivAgreeCheckbox.setTranslationX((Float) animation.getAnimatedValue());
                restore.binding.tvAgreement.setTranslationX((Float) animation.getAnimatedValue());
                return;
            case 14: // the camera update preview's loading spinner turns
                ((com.prilaren.camcorder.update.CameraUpdatePreviewAdapter.VH) owner).getBinding().loading.setRotation((Float) animation.getAnimatedValue());
                return;
            default:
                break;
        }
        throw new IllegalStateException("no update case for kind " + kind);
    }
}
