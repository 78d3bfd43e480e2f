/*
 * Shows one view at a time by animating its alpha, then fades it again after a fixed hold. fadeIn
 * raises a generation counter, hides the previous view and fades the new one in. It then posts a
 * DelayedFadeRunnable, which calls fadeTo only if no later fadeIn has run. The generation,
 * currentView and currentAnimator fields are shared by these calls and by the end listener.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.album.util.AlbumAnimUpdateListener;

public final class AlphaFadeController {

    public final long fadeDurationMs;
    public final long showDelayMs;
    public final long holdDurationMs;
    /**
     * Raised by each fadeIn; the posted runnables compare against it so that stale callbacks are
     * dropped.
     */
    public int generation;
    public View currentView;
    public ValueAnimator currentAnimator;

    public AlphaFadeController() {
        this.fadeDurationMs = 300;
        this.showDelayMs = 300;
        this.holdDurationMs = 1000;
        // Starts as an animator that was never started, so the first fadeIn finds it not running
        // and leaves it alone.
        this.currentAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    }

    public static void fadeIn(
            final AlphaFadeController controller,
            final View view
    ) {
        long fadeDurationMs = controller.fadeDurationMs;
        long showDelayMs = controller.showDelayMs;
        long holdDurationMs = controller.holdDurationMs;
        int expectedGeneration = ++controller.generation;

        ValueAnimator anim = controller.currentAnimator;
        if (anim != null && anim.isRunning()) {
            anim.end();
        }

        View current = controller.currentView;
        // The outgoing view is set straight to transparent unless h_2.a(view, current) holds.
        if (current != null && !h_2.a(view, current)) {
            current.setAlpha(0.f);
        }

        controller.currentView = view;

        float startAlpha = view.getAlpha();
        boolean isAlreadyVisible = (startAlpha == 1.0f);

        if (!isAlreadyVisible) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            controller.currentAnimator = animator;
            animator.addUpdateListener(new FadeUpdateListener(view,startAlpha));

            // Time scales with the alpha still to cover: from 0.4 it is 300 * 0.6 = 180 ms, and
            // from 0 it is the full 300 ms.
            long duration = (long) (fadeDurationMs * (1.0f - startAlpha));
            animator.setDuration(duration);

            animator.start();
        }

        // Fires after 300 + 1000 = 1300 ms and hands showDelayMs to fadeTo as its duration, with
        // no end action.
        view.postDelayed(new DelayedFadeRunnable(
                controller,expectedGeneration,view,showDelayMs,null),
                fadeDurationMs + holdDurationMs
        );
    }

    public final void fadeTo(View view, long durationMs, Runnable onEnd) {

        if (!h_2.a(view, this.currentView)) {
            return;
        }

        // Ending the old animator before storing the new one lets its end listener still find it
        // as current and clear the field.
        ValueAnimator anim = this.currentAnimator;
        if (anim != null) {
            anim.end();
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.currentAnimator = animator;

        animator.addUpdateListener(new AlbumAnimUpdateListener(view,2));

        animator.setDuration(durationMs);

        if (onEnd != null) {
            animator.addListener(new AnimatorEndListener(
                    animator,this,onEnd,1));
        }

        animator.start();
    }
}
