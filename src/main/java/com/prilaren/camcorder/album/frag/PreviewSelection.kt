package com.prilaren.camcorder.album.frag

import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.activity.AlbumActivity
import com.prilaren.camcorder.activity.AlbumFragmentCallback
import com.prilaren.camcorder.activity.NewAlbumActivity

/**
 * Picks the previewed item in the album the preview was opened from (kind 0 the import album, any
 * other the slide-camera picker). False when the album refuses it.
 */
fun PreviewMarker.select(item: AlbumMedia): Boolean {
    val impl = this as AlbumFragmentCallback
    return when (impl.kind) {
        0 -> {
            val activity = impl.activity as AlbumActivity
            if (!activity.canSelectMedia(item) || !activity.validateMedia(item, false)) {
                false
            } else {
                activity.selectedMedias.add(item)
                activity.refreshSelection()
                true
            }
        }
        else -> {
            val activity = impl.activity as NewAlbumActivity
            activity.validateMedia(item, false) && activity.viewModel.toggleSelection(item)
        }
    }
}

/** Unpicks the previewed item; removing is never refused. */
fun PreviewMarker.deselect(item: AlbumMedia): Boolean {
    val impl = this as AlbumFragmentCallback
    return when (impl.kind) {
        0 -> {
            val activity = impl.activity as AlbumActivity
            activity.selectedMedias.removeAll { it.path == item.path }
            activity.refreshSelection()
            true
        }
        else -> {
            val activity = impl.activity as NewAlbumActivity
            activity.viewModel.toggleSelection(item)
        }
    }
}
