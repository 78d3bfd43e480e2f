/*
 * Builds a ViewState of 0f, 0f, 1f with the given int, ignoring the passed view.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.prilaren.camcorder.helper.ui.ViewState

object ZeroOffsetRectFactory : (View, Int) -> ViewState {
    override fun invoke(p1: View, p2: Int): ViewState =
        ViewState(0f, 0f, 1f, p2)
}
