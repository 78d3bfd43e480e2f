/*
 * Each kind is a UI step posted for a PurchaseDialog: kind 0 slides actionLayer up into place,
 * kind 1 re-lays out bottomOneText and any other kind re-lays out the root layout. Every step
 * rereads dialog.binding and throws if it is null, so a posted step must not outlive the dialog's
 * views.
 */
package com.prilaren.camcorder.purchase;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.DialogPurchaseBinding;

/** Deferred UI action of the purchase dialog; {@code kind} selects which one runs. */
public final class PurchaseDialogRunnable implements Runnable {
    public final int kind;
    public final PurchaseDialog dialog;

    public PurchaseDialogRunnable(PurchaseDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PurchaseDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                int noOffset = PurchaseDialog.NO_OFFSET;
                h_2.g(dialog, "this$0");
                // A dialog that is already closing gets no slide-in.
                if (!dialog.isClosing) {
                    // Slide the content layer up from below.
                    DialogPurchaseBinding binding = dialog.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    // The layer is first pushed down by its own height so it starts just below its
                    // resting place; e.g. a 600 px layer animates translationY from 600 to 0 over
                    // 300 ms.
                    float height = binding.actionLayer.getHeight();
                    binding = dialog.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding.actionLayer.setTranslationY(height);
                    binding = dialog.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    View root = binding.rootLayout;
                    h_2.f(root, "getRoot(...)");
                    // The root becomes visible (0) only after the offset is set, so the layer is
                    // never seen in its final place before the slide.
                    root.setVisibility(0);
                    // Any slide still running is cancelled before the new one starts, and the new
                    // animator is stored so the next call can cancel it.
                    Animator previousAnimator = dialog.slideAnimator;
                    if (previousAnimator != null) {
                        previousAnimator.cancel();
                    }
                    dialog.slideAnimator = null;
                    binding = dialog.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    float[] values = new float[]{height, 0.0F};
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.actionLayer, "translationY", values);
                    animator.setDuration(300);
                    animator.start();
                    dialog.slideAnimator = animator;
                }
                return;
            case 1:
                h_2.g(dialog, "this$0");
                DialogPurchaseBinding textBinding = dialog.binding;
                if (textBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                textBinding.bottomOneText.requestLayout();
                return;
            default:
                DialogPurchaseBinding rootBinding = dialog.binding;
                if (rootBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                rootBinding.rootLayout.requestLayout();
                return;
        }
    }
}
