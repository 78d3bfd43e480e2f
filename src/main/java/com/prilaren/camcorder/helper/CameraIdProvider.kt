/*
 * Wraps GlBufferUtil.queryMaxTextureSize(false) as a no-argument supplier, calling it on each
 * invoke and widening the Int.
 */
package com.prilaren.camcorder.helper

import app.gl.util.GlBufferUtil

/**
 * Supplies [GlBufferUtil.queryMaxTextureSize] queried with `false`.
 */
object CameraIdProvider : Function0<Int?> {
    override fun invoke(): Int? {
        val maxResolution: Int = GlBufferUtil.queryMaxTextureSize(false)
        return maxResolution
    }
}
