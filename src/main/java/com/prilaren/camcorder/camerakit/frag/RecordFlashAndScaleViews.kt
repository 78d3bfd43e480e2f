/*
 * Builds the animation entries for the record flash icon and the scale scroll container, each
 * paired with the value from a_2.r(13).
 */
package com.prilaren.camcorder.camerakit.frag

import com.google.common.primitives.a_2

internal class RecordFlashAndScaleViews(
    private val fragment: CommonCameraFragment
) : () -> ArrayList<AnimBean> {

    override fun invoke(): ArrayList<AnimBean> {
        // A null viewBinding throws here instead of yielding an empty list.
        val r = fragment.viewBinding
            ?: throw UninitializedPropertyAccessException("lateinit property r has not been initialized")
        return arrayListOf(
            AnimBean(r.ivRecordFlash, a_2.r(13)),
            AnimBean(r.clScaleScrollContainer, a_2.r(13))
        )
    }


}
