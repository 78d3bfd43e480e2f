/*
 * Each call builds a new BitmapCache and stores it as the manager's renderThread.
 */
package com.prilaren.camcorder.frame

import app.frames.BitmapCache

class CreateRendererLambda(private val frameResourceManager:FrameResourceManager):()-> BitmapCache {
    override fun invoke(): BitmapCache {
return BitmapCache().apply { frameResourceManager.renderThread = this }
    }
}
