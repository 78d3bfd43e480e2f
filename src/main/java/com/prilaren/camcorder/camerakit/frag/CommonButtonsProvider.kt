/*
 * Builds a new list on each call, wrapping the settings, VIP and Halloween buttons from the
 * fragment's view binding in AnimBean, in that order.
 */
package com.prilaren.camcorder.camerakit.frag

class CommonButtonsProvider(private val fragment: CommonCameraFragment) : () -> ArrayList<AnimBean> {
    override fun invoke(): ArrayList<AnimBean> {
        return arrayListOf(
            AnimBean(fragment.viewBinding.btnSetting),
            AnimBean(fragment.viewBinding.btnVip),
            AnimBean(fragment.viewBinding.btnHalloween)
        )
    }
}
