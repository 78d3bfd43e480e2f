/*
 * Creates a new ThumbManager on each call, binding its looper and handler to the calling thread
 * and giving it an extractor factory and a bitmap cache.
 */
package com.prilaren.camcorder.edit.vm

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.bitmapcache.BitmapStore
import app.video.playback.NamedThreadFactory
import app.thumb.ExtractorFactory
import app.thumb.ThumbManager

object ThumbManagerProvider: (() -> ThumbManager) {
  /**
   * 50 * 1024 * 1024 = 52,428,800, passed to BitmapStore.init.
   */
  private val THUMB_CACHE_SIZE: Int = 50 * 1024 * 1024
  
  override fun invoke(): ThumbManager {
    val thumbManager = with(ThumbManager()) {
      val lo = Looper.myLooper()
      if (looper != null) {
        throw IllegalStateException("has initialized.")
      }
      // The calling thread must own a Looper, or invoke throws IllegalArgumentException.
      if (lo == null) {
        throw IllegalArgumentException("looper null.")
      }
      threshold = 40000
      looper = lo
      handler = Handler(lo)
      factory = ExtractorFactory(NamedThreadFactory(9))
      val store = BitmapStore()
      thumbCache = store
      store.init(THUMB_CACHE_SIZE)
      this
    }
    Log.d("ThumbManager", "init: ")
    return thumbManager
  }
}
