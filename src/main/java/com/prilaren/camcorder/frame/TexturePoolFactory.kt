/*
 * Each call creates a new Tex2DFBPool and initialises it with 100 * 1024 * 1024 (104857600).
 */
package com.prilaren.camcorder.frame

import app.gl.fbpool.Tex2DFBPool

object TexturePoolFactory:()->Tex2DFBPool {
    override fun invoke(): Tex2DFBPool {
        val texture2DFBPool = Tex2DFBPool()
        texture2DFBPool.initialize(100 * 1024 * 1024)
        return texture2DFBPool
    }
}
