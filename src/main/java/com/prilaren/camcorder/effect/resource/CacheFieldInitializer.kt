/*
 * Each invoke creates a BitmapCache, stores it in owner.texture, and returns it.
 */
package com.prilaren.camcorder.effect.resource

import app.frames.BitmapCache

class CacheFieldInitializer(private val owner: EffectResourceCache) : () -> BitmapCache {
    override fun invoke(): BitmapCache = BitmapCache().also { owner.texture = it }
}
