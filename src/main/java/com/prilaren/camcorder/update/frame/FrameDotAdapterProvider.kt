/*
 * Factory that builds a new CameraUpdateDotAdapter from the old dialog's context on each call;
 * requireContext throws unless the dialog is attached.
 */
package com.prilaren.camcorder.update.frame

import com.prilaren.camcorder.update.CameraUpdateDotAdapter

/** 为 FrameUpdateDialogOld 创建指示点适配器 */
internal class FrameDotAdapterProvider(private val dialog: FrameUpdateDialogOld) : () -> CameraUpdateDotAdapter {
    override fun invoke(): CameraUpdateDotAdapter = CameraUpdateDotAdapter(dialog.requireContext())
}
