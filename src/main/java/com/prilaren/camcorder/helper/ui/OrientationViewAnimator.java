/*
 * Animates one view toward a state chosen by orientation. applyOrientation captures the view's
 * current rotation, translation and alpha as the start state. It then picks one of three lazily
 * provided end states by rotation, and the inherited applyProgress moves the view between the two
 * states.
 */
package com.prilaren.camcorder.helper.ui;

import android.view.View;

import com.google.android.gms.internal.measurement.m6_2;

import kotlin.jvm.functions.Function2;
import lazy.LazyValue;

public class OrientationViewAnimator extends ViewTransitionAnimator {
    public final Function2<View, Integer, ViewState> endInfoBuilder;
    public final LazyValue<ViewState> defaultInfo = m6_2.v(new Rotation0Provider(this));
    public final LazyValue<ViewState> inverseInfo = m6_2.v(new Rotation270Provider(this));
    public final LazyValue<ViewState> quarterInfo = m6_2.v(new Rotation90Provider(this));
    /**
     * Becomes true the first time applyOrientation runs while the view is not GONE, and is never
     * reset; until then, orientation changes are ignored.
     */
    public boolean active;

    public OrientationViewAnimator(final View view, final Function2<View, Integer, ViewState> endInfoBuilder) {
        super(view);
        this.endInfoBuilder = endInfoBuilder;
    }

    @Override
    public void applyOrientation(final int rotation) {
        final View view = this.view;
        if (view.getVisibility() != View.GONE) {
            // resolve the end states while the view is not gone
            final ViewState defaultValue = (ViewState)this.defaultInfo.getValue();
            final ViewState quarterValue = (ViewState)this.quarterInfo.getValue();
            final ViewState inverseValue = (ViewState)this.inverseInfo.getValue();
            this.active = true;
        }
        if (!this.active) {
            return;
        }
        ViewState startState = this.startState;
        if (startState == null) {
            startState = new ViewState();
            this.startState = startState;
        }
        // Example: for rotation 270 and a view at 0, the difference exceeds 180, so the start
        // rotation becomes 360.
        startState.rotation = OrientationController.shortestAngle(rotation, (int)view.getRotation());
        startState.translationX = view.getTranslationX();
        startState.translationY = view.getTranslationY();
        startState.alpha = view.getAlpha();
        // 90 selects quarterInfo, 270 selects inverseInfo, and any other value selects
        // defaultInfo.
        this.endState = (ViewState)(rotation != 90 ? (rotation != 270 ? this.defaultInfo.getValue() : this.inverseInfo.getValue()) : this.quarterInfo.getValue());
    }
}
