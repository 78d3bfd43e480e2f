/*
 * Returns a_2.r(10) converted to Float, recomputed on every call.
 */
package com.prilaren.camcorder.setting

import com.google.common.primitives.a_2

object TenFloatProvider : () -> Float {

    override fun invoke(): Float {
        return a_2.r(10).toFloat()
    }
}
