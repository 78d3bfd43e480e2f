/*
 * Pairs a possibly null bitmap with an integer rotation for a photo.
 */
package com.prilaren.camcorder.model.camera

import android.graphics.Bitmap

data class PhotoResult(val bitmap: Bitmap?, val rotation: Int)
