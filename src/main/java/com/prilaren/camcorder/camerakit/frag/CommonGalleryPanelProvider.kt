/*
 * Builds a new list on each call, wrapping the gallery button and the camera panel in AnimBean,
 * each with a_2.r(-13) as its second argument.
 */
package com.prilaren.camcorder.camerakit.frag

import com.google.common.primitives.a_2

class CommonGalleryPanelProvider(private val fragment: CommonCameraFragment) : () -> ArrayList<AnimBean> {
    override fun invoke(): ArrayList<AnimBean> {
        return arrayListOf(
            AnimBean(fragment.viewBinding.btnGallery, a_2.r(-13)),
            AnimBean(fragment.viewBinding.clCameraPanel, a_2.r(-13))
        )
    }
}
