/*
 * Returns a_2.r(10) converted to Float each time it is invoked.
 */
package com.prilaren.camcorder.setting

import com.google.common.primitives.a_2

object TenDpFloatProvider : () -> Float {
    override fun invoke(): Float {
        return a_2.r(10).toFloat()
    }
}
