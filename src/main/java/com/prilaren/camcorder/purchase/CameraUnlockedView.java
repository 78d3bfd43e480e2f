/*
 * Overlay that inflates view_camera_unlocked, requires five child views and keeps the root plus
 * three of them in a binding. playUnlockAnimation fades the overlay in, plays a PAG asset and
 * suspends its caller until PagAnimationListener reports an end or a cancel, with a second task
 * posted to the hint group two seconds after start. fadeOut pauses the PAG view and fades the
 * overlay out over 300 ms.
 */
package com.prilaren.camcorder.purchase;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ads.ShareAnimatorListener;
import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.camcorder.databinding.ViewCameraUnlockedBinding;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.camcorder.util.cslhelper.AlphaGroup;
import com.prilaren.camcorder.view.textview.GradientTextView;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.libpag.PAGView;

public final class CameraUnlockedView extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;
    public final ViewCameraUnlockedBinding binding;

    public CameraUnlockedView(Context context) {
        super(context, null, DEFAULT_FLAGS);
        // With attachToRoot false, inflate returns the layout's own root, which addView attaches;
        // that root is the ConstraintLayout the binding is built on.
        View view = LayoutInflater.from(context).inflate(R.layout.view_camera_unlocked, this, false);
        addView(view);
        // missingId always holds the ID being looked up, so a failed lookup names the first
        // missing view; e.g. if hint and hint_anim resolve but hint_left does not, the exception
        // names hint_left.
        int missingId = R.id.hint;
        GradientTextView hint = (GradientTextView) ViewBindings.findChildViewById(view, R.id.hint);
        if (hint != null) {
            missingId = R.id.hint_anim;
            AlphaGroup hintAnim = (AlphaGroup) ViewBindings.findChildViewById(view, R.id.hint_anim);
            if (hintAnim != null) {
                missingId = R.id.hint_left;
                // hint_left and hint_right must exist, but they are only checked and are not
                // stored in the binding.
                ImageView hintLeft = (ImageView) ViewBindings.findChildViewById(view, R.id.hint_left);
                if (hintLeft != null) {
                    missingId = R.id.hint_right;
                    ImageView hintRight = (ImageView) ViewBindings.findChildViewById(view, R.id.hint_right);
                    if (hintRight != null) {
                        missingId = R.id.pag;
                        PAGView pag = (PAGView) ViewBindings.findChildViewById(view, R.id.pag);
                        if (pag != null) {
                            binding = new ViewCameraUnlockedBinding((ConstraintLayout) view, hint, hintAnim, pag);
                            // Queued on the hint's message loop instead of running inside the
                            // constructor.
                            hint.post(new PreviewTaskRunnable(this, 5));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void fadeOut() {
        ViewCameraUnlockedBinding binding = this.binding;
        binding.pag.pause();
        // Alpha goes from 1 to 0 over 300 ms; the end of the fade is handled by
        // ShareAnimatorListener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.0F);
        animator.setDuration(300);
        animator.addListener(new ShareAnimatorListener(this, 2));
        animator.start();
    }

    /** Fades in and plays the unlock animation, suspending until it ends. */
    public final Object playUnlockAnimation(kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(m6_2.t(continuation), 1);
        // initCancellability ties the wait to the caller's Job, as suspendCancellableCoroutine
        // does, and must come before getResult.
        cancellable.initCancellability();
        ViewCameraUnlockedBinding binding = this.binding;
        binding.pag.setPath("assets://".concat("pag/a/a.pag"));
        // The listener is added before play() so that the end callback cannot be missed.
        PagAnimationListener listener = new PagAnimationListener(cancellable);
        PAGView pagView = binding.pag;
        pagView.addListener(listener);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0.0F, 1.0F);
        fadeIn.setDuration(300);
        fadeIn.start();
        pagView.play();
        com.android.billingclient.api.w_2 delayedTask = new com.android.billingclient.api.w_2(this, 20);
        binding.hintAnim.postDelayed(delayedTask, 2000L);
        // COROUTINE_SUSPENDED goes back to the caller while the animation runs; any other outcome
        // means the wait already finished, and Unit is returned.
        Object outcome = cancellable.getResult();
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
