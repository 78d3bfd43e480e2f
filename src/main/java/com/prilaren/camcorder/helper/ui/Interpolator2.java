/*
 * Maps a transition fraction to the eased fraction that ViewTransitionAnimator applies.
 */
package com.prilaren.camcorder.helper.ui;

public interface Interpolator2 {
    float interpolate(final float fraction);
}
