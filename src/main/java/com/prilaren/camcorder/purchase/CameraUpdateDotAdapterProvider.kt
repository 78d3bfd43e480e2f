/*
 * Zero-argument function that builds a fresh CameraUpdateDotAdapter from the dialog's context on
 * every call.
 */
package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.update.CameraUpdateDotAdapter

internal class CameraUpdateDotAdapterProvider(private val dialog: PurchaseDialog): () -> CameraUpdateDotAdapter {
    override fun invoke(): CameraUpdateDotAdapter {
        return CameraUpdateDotAdapter(dialog.requireContext())
    }
}
