/*
 * Pairs a preview file name with an integer count of trial times.
 */
package com.prilaren.camcorder.model.camera

data class Trial(val previewFile: String, val trialTimes: Int)
