/*
 * Builds a new list on each call, wrapping the fragment's flash, ratio, delay, facing and album
 * buttons in AnimBean objects in that fixed order.
 */
package com.prilaren.camcorder.camerakit.frag

class ControlButtonsProvider(private val fragment: CommonCameraFragment) : Function0<ArrayList<AnimBean>> {
    override fun invoke(): ArrayList<AnimBean> {
        val binding = fragment.viewBinding
        val startCameraViews: ArrayList<AnimBean> = arrayListOf(
            AnimBean(binding.btnFlashMode),
            AnimBean(binding.btnRatio),
            AnimBean(binding.btnDelay),
            AnimBean(binding.btnCameraFacing),
            AnimBean(binding.btnAlbum)
        )
        return startCameraViews
    }
}
