/*
 * Yields a_2.r(10) as a Float, recomputed on every invocation.
 */
package com.prilaren.camcorder.dialog.restore

import com.google.common.primitives.a_2

object RestoreDialogDp10Provider : () -> Float {
    override fun invoke(): Float {
        return a_2.r(10).toFloat()
    }
}
