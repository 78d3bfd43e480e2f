/*
 * Gives the metadata at an index, or null for a null or empty list; bad indexes throw.
 */
package com.prilaren.camcorder.edit.vm

import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata

class MetadataElementAt : suspend (List<MediaMetadata>?, Int) -> MediaMetadata? {
  override suspend fun invoke(list: List<MediaMetadata>?, index: Int): MediaMetadata? {
    return if (list.isNullOrEmpty()) null else list[index]
  }
}
