/*
 * Builds a thumbnail adapter on the dialog's context, whose selections go through
 * CameraInfoSelectHandler.
 */
package com.prilaren.camcorder.update

class ThumbAdapterFactory(private val dialog: CameraUpdateDialog) : () -> CameraUpdateThumbAdapter {
    override fun invoke(): CameraUpdateThumbAdapter =
        CameraUpdateThumbAdapter(dialog.requireContext(), CameraInfoSelectHandler(dialog))
}
