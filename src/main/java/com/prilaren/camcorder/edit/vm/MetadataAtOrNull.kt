/*
 * Returns the metadata at an index, or null when the list is null or empty.
 */
package com.prilaren.camcorder.edit.vm

import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata

class MetadataAtOrNull: suspend (List<MediaMetadata>?, Int) -> MediaMetadata? {
  override suspend fun invoke(list: List<MediaMetadata>?, index: Int): MediaMetadata? {
    return if (list.isNullOrEmpty()) null else list[index]
  }
}
