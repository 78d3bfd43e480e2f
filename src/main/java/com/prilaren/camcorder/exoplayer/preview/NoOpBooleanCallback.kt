/*
 * Boolean callback singleton that discards its argument and does nothing.
 */
package com.prilaren.camcorder.exoplayer.preview

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
