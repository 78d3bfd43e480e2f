/*
 * Animates a view's top margin inside a LinearLayout from one value to another with an integer
 * ValueAnimator, lasting 200 ms unless a duration is given. The shorter move overloads pass
 * through to the five-argument move, which sets the start margin, shows the view and lets
 * setTopMargin write every animated frame. The optional listener runs once, when the animation
 * ends.
 */
package com.prilaren.album.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

public class AlbumAnimUtil {

    public interface AnimationListener {
        void onEnd();
    }

    /**
     * Lets a caller that drives its own ValueAnimator reuse the same margin update; that animator
     * must yield Integer values, or the cast in setTopMargin throws.
     */
    public static void updateMargin(ValueAnimator animation, View view) {
        setTopMargin(view, animation);
    }

    private static void setTopMargin(View view, ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = animatedValue;
        view.setLayoutParams(layoutParams);
    }

    public static void move(View view, int fromMargin, int toMargin) {
        move(view, fromMargin, toMargin, 200L, null);
    }

    public static void move(View view, int fromMargin, int toMargin, AnimationListener listener) {
        move(view, fromMargin, toMargin, 200L, listener);
    }

    public static void move(final View view, int fromMargin, int toMargin, long duration, final AnimationListener listener) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        // The margin is set to fromMargin before the start so the first frame does not jump from
        // an older margin; the cast requires the view to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = fromMargin;
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.VISIBLE);

        final ValueAnimator animator = ValueAnimator.ofInt(fromMargin, toMargin);
        animator.addUpdateListener(animation -> setTopMargin(view, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEnd();
                }
                animator.removeAllListeners();
                animator.removeAllUpdateListeners();
            }
        });
        animator.setDuration(duration);
        animator.start();
    }
}
