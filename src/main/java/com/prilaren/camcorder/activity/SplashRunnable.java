/*
 * Runs one of two splash steps for SplashActivity, chosen by kind. Kind 0 fades the splash image
 * from transparent to opaque over 800 ms at a constant rate, with ShareAnimatorListener mode 1
 * attached. Any other kind starts CameraActivity with the splash fade transitions and finishes the
 * splash. Both steps do nothing once isPageClosed reports the page closed.
 */
package com.prilaren.camcorder.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.animation.LinearInterpolator;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.activity.camera.CameraActivity;
import com.prilaren.camcorder.databinding.ActivitySplashBinding;

import app.ads.ShareAnimatorListener;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            if (!this.activity.isPageClosed()) {
                ActivitySplashBinding binding = this.activity.binding;
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding.splashImage, "alpha", new float[]{0.0f, 1.0f});
                ofFloat.addListener(new ShareAnimatorListener(this.activity, 1));
                ofFloat.setDuration(800L);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.start();
            }
        } else {
            if (!this.activity.isPageClosed()) {
                this.activity.startActivity(new Intent(this.activity, CameraActivity.class));
                // overridePendingTransition is called right after startActivity so the fade
                // animations apply to that transition.
                this.activity.overridePendingTransition(R.anim.fade_in_splash, R.anim.fade_out_splash);
                // Finishing removes the splash from the back stack, so Back from the camera does
                // not return to it.
                this.activity.finish();
            }
        }
    }
}
