/*
 * Carries the state captured by fadeIn into a delayed callback that finishes the fade through the
 * controller's fadeTo.
 */
package app.animation;

import android.view.View;

/**
 * Delayed Fade Runnable for Alpha Fade controller.
 */
public final class DelayedFadeRunnable implements Runnable {

    public final AlphaFadeController controller;
    /**
     * The controller's generation right after the posting fadeIn raised it.
     */
    public final int expectedGeneration;
    public final View view;
    /**
     * Passed to fadeTo as the animation duration; the waiting itself is done by postDelayed in
     * fadeIn.
     */
    public final long delayMs;
    /**
     * May be null, in which case fadeTo attaches no end listener.
     */
    public final Runnable action;

    public DelayedFadeRunnable(
            AlphaFadeController controller,
            int expectedGeneration,
            View view,
            long delayMs,
            Runnable action
    ) {
        this.controller = controller;
        this.expectedGeneration = expectedGeneration;
        this.view = view;
        this.delayMs = delayMs;
        this.action = action;
    }

    @Override
    public void run() {
        AlphaFadeController controller = this.controller;
        View view = this.view;
        // Only act if no newer fadeIn has happened since this was posted
        if (controller.generation == expectedGeneration) {
            controller.fadeTo(view, delayMs, action);
        }
    }
}
