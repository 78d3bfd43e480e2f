/*
 * Builds a ViewState from a view's position, where only the index decides the values.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.google.common.primitives.a_2
import com.prilaren.camcorder.helper.ui.ViewState

object ViewStateFactory : (View, Int) -> ViewState {
    override fun invoke(view: View, index: Int): ViewState {
        // Index 0 gets a_2.r(10) as the second value and 0 as the fourth; any other index gets 0
        // and its own index there.
        return if (index == 0) {
            ViewState(0f, a_2.r(10), 1f, 0f)
        } else {
            ViewState(0f, 0f, 1f, index.toFloat())
        }
    }
}
