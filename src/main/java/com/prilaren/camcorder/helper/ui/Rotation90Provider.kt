/*
 * Supplies the animation's end ViewState for the animator's own view at rotation 90, built by the
 * animator's endInfoBuilder.
 */
package com.prilaren.camcorder.helper.ui

// 动画的终点 状态
class Rotation90Provider(
    private val animator: OrientationViewAnimator
) : Function0<ViewState> {

    override fun invoke(): ViewState {
        return animator.endInfoBuilder(animator.view, 90)
    }

}
