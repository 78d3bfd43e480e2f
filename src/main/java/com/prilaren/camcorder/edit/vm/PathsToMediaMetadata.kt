/*
 * Turns each emitted list of paths into MediaMetadata, one per path in the same order, and
 * forwards that list downstream.
 */
package com.prilaren.camcorder.edit.vm

import app.media.MediaType2
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import kotlinx.coroutines.flow.FlowCollector

class PathsToMediaMetadata(
  val downstream: FlowCollector<List<MediaMetadata>>,
  val editVm: EditVM,
) : FlowCollector<ArrayList<String>> {

  override suspend fun emit(value: ArrayList<String>) = downstream.emit(ArrayList<MediaMetadata>(value.size).apply {
    value.forEach {
      this += MediaMetadata(
        if (editVm.fitEnabled) {
          MediaType2.VIDEO
        } else {
          MediaType2.STATIC_IMAGE
        },
        it,
        it,
      )
    }
  })

}
