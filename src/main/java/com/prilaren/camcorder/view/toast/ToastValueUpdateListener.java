/*
 * Applies each frame of a ValueAnimator to a target chosen by kind. Kind 0 sets the animated float
 * as the alpha of a RepeatToastView. Any other kind sets the animated int as the height of a
 * RefundFormActivity menu layout. The target must match the kind, or the cast fails.
 */
package com.prilaren.camcorder.view.toast;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import com.prilaren.feedback.RefundFormActivity;

public final class ToastValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final KeyEvent.Callback target;
    public final int kind;

    public ToastValueUpdateListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                ((RepeatToastView) target).setAlpha((float) animation.getAnimatedValue());
                break;
            default:
                RefundFormActivity r = (RefundFormActivity) (KeyEvent.Callback) target;
                // Needs an int animator. requestLayout makes the new height take effect on the
                // next layout pass.
                r.llRefundReasonMenu.getLayoutParams().height = (int) animation.getAnimatedValue();
                r.llRefundReasonMenu.requestLayout();
        }
    }
}
