/*
 * Returns a new list wrapping the five delay views in AnimBean, in a fixed order: ivHideDelay
 * first, then off, 3, 5 and 10.
 */
package com.prilaren.camcorder.camerakit.frag

class DelayIconsProvider(private val fragment: CommonCameraFragment) : () -> ArrayList<AnimBean> {
    override fun invoke(): ArrayList<AnimBean> {
        fragment.viewBinding.run {
            return arrayListOf(
                AnimBean(ivHideDelay),
                AnimBean(ivDelayOff),
                AnimBean(ivDelay3),
                AnimBean(ivDelay5),
                AnimBean(ivDelay10)
            )
        }
    }
}
