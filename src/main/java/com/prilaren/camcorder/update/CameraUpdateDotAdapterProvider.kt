/*
 * Creates a new CameraUpdateDotAdapter on each call, using the dialog's context, which must be
 * attached.
 */
package com.prilaren.camcorder.update

class CameraUpdateDotAdapterProvider(private val dialog: CameraUpdateDialog) : Function0<CameraUpdateDotAdapter> {
    override operator fun invoke(): CameraUpdateDotAdapter {
        return CameraUpdateDotAdapter(dialog.requireContext())
    }
}
