/*
 * Maps any view and index to ViewState(0f, 0f, 1f, index), ignoring the view argument.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.prilaren.camcorder.helper.ui.ViewState

object GridLayoutParamsFactory : (View, Int) -> ViewState {
    override operator fun invoke(view: View, index: Int): ViewState =
        ViewState(0.0f, 0.0f, 1.0f, index)
}
