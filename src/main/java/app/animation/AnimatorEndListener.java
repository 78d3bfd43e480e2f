/*
 * Runs a caller's callback when a fade animator finishes and drops the controller's reference to
 * that animator. fadeTo attaches it only when an end action is given, so onEnd is non-null
 * wherever fadeTo installs it.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.common.primitives.h_2;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final ValueAnimator animator;
    public final AlphaFadeController controller;
    public final Runnable onEnd;

    // Listener variant; every variant clears the controller's animator and runs onEnd
    public final int variant;

    public AnimatorEndListener(
            ValueAnimator animator,
            AlphaFadeController controller,
            Runnable onEnd,
            int variant
    ) {
        this.variant = variant;
        this.animator = animator;
        this.controller = controller;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Works on the stored animator, not on the animation argument; removing its listeners
        // first means a later start or end of the same animator does not run onEnd again.
        switch (this.variant) {
            case 0:
                this.animator.removeAllListeners();
                // The controller's field is cleared only when h_2.a returns true for it and this
                // animator; otherwise the field is left as it is.
                if (h_2.a(this.controller.currentAnimator, this.animator)) {
                    this.controller.currentAnimator = null;
                }
                this.onEnd.run();
                return;
            default:
                this.animator.removeAllListeners();
                if (h_2.a(this.controller.currentAnimator, this.animator)) {
                    this.controller.currentAnimator = null;
                }
                this.onEnd.run();
                return;
        }
    }
}
