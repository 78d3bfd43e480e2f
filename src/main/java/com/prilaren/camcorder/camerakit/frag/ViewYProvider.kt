/*
 * Reads the wrapped view's current y position on each call, so the value reflects any movement
 * since the last call.
 */
package com.prilaren.camcorder.camerakit.frag

class ViewYProvider(
    private val bean: AnimBean
) : () -> Float {
    override fun invoke(): Float {
        return bean.view.y
    }
}
