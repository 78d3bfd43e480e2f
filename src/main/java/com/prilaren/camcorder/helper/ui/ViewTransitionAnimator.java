/*
 * Base for per-view animators: a subclass's applyOrientation fills startState and endState, and
 * applyProgress turns a fraction into translation, alpha and rotation on the view. applyProgress
 * returns early while either state is null, so it has no effect before applyOrientation has set
 * both.
 */
package com.prilaren.camcorder.helper.ui;

import android.support.v4.media.e_2;
import android.view.View;

import com.google.android.gms.internal.measurement.p0_2;

public abstract class ViewTransitionAnimator {
    /**
     * Reused on every frame instead of allocating a new state per update.
     */
    public final ViewState resultState = new ViewState();
    public final View view;
    public Interpolator2 interpolator;
    public ViewState startState;
    public ViewState endState;

    public ViewTransitionAnimator(final View view) {
        this.view = view;
        this.interpolator = p0_2.g;
    }

    public final void applyProgress(final float value) {
        final ViewState startState = this.startState;
        if (startState == null) {
            return;
        }
        final ViewState endState = this.endState;
        if (endState == null) {
            return;
        }
        // The raw fraction goes through the interpolator once, and that one value drives all four
        // properties.
        final float interpolate = this.interpolator.interpolate(value);
        final ViewState resultState = this.resultState;
        float translationX = startState.translationX;
        resultState.translationX = e_2.b(endState.translationX, translationX, interpolate, translationX);
        float translationY = startState.translationY;
        resultState.translationY = e_2.b(endState.translationY, translationY, interpolate, translationY);
        float alpha = startState.alpha;
        resultState.alpha = e_2.b(endState.alpha, alpha, interpolate, alpha);
        float rotation = startState.rotation;
        resultState.rotation = e_2.b(endState.rotation, rotation, interpolate, rotation);
        // All four values are computed before any is written, so the view gets one consistent set
        // per frame.
        final View view = this.view;
        view.setTranslationX(resultState.translationX);
        view.setTranslationY(resultState.translationY);
        view.setAlpha(resultState.alpha);
        view.setRotation(resultState.rotation);
    }

    public abstract void applyOrientation(final int rotation);
}
