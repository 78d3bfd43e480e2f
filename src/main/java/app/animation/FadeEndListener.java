/*
 * Reacts to the end of another animation by starting a second 300 ms ValueAnimator whose values
 * run from startAlpha 1 to endAlpha 0. Before that it clears any animation on the view and sets
 * the view's alpha to 1. The new animator hands its frames to AlbumAnimUpdateListener and its end
 * to RunnableAnimatorListener, which is given onEnd.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaren.album.util.AlbumAnimUpdateListener;
import com.prilaren.camcorder.camerakit.frag.RunnableAnimatorListener;

/**
 * Fades the view out once the animation it listens to ends.
 */
public final class FadeEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final float startAlpha, endAlpha;
    public final long durationMs;
    public final Runnable onEnd;

    public FadeEndListener(ConstraintLayout view, Runnable onEnd) {
        this.view = view;
        this.startAlpha = 1.f;
        this.endAlpha = 0.f;
        this.durationMs = 300;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With a null view nothing starts, so onEnd is never handed on and never runs from this
        // listener.
        if (view != null) {

            view.clearAnimation();

            // Setting alpha to startAlpha first makes the view begin at 1, wherever the finished
            // animation left it.
            view.setAlpha(startAlpha);
            ValueAnimator alphaEnd = ValueAnimator.ofFloat(startAlpha, endAlpha);
            alphaEnd.setStartDelay(0);
            alphaEnd.addUpdateListener(new AlbumAnimUpdateListener(view, 1));
            alphaEnd.addListener(new RunnableAnimatorListener(1, onEnd));
            alphaEnd.setDuration(durationMs);
            alphaEnd.start();

        }
    }
}
