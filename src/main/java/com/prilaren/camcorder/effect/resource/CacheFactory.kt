/*
 * Each invoke builds a new Tex2DFBPool, initialized with 100 * 1024 * 1024.
 */
package com.prilaren.camcorder.effect.resource

import app.gl.fbpool.Tex2DFBPool

object CacheFactory : () -> Tex2DFBPool {
    override fun invoke(): Tex2DFBPool = Tex2DFBPool().also { it.initialize(100 * 1024 * 1024) }
}
