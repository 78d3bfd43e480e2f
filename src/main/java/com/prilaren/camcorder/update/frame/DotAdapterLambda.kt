/*
 * Builds a new CameraUpdateDotAdapter from the dialog's context each time this function value is
 * invoked.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.update.CameraUpdateDotAdapter

class DotAdapterLambda(
    private val dialog: FrameUpdateDialog,
) : () -> CameraUpdateDotAdapter {
    override fun invoke(): CameraUpdateDotAdapter {
        return CameraUpdateDotAdapter(dialog.requireContext())
    }
}
