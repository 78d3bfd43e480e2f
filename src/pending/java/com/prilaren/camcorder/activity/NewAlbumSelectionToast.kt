/*
 * Builds a handler that shows the photo-count range hint for media that passes validation but that
 * the selection manager will not accept.
 */
package com.prilaren.camcorder.activity

import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.AlbumMedia
import java.util.Locale

fun NewAlbumActivity.newAlbumSelectionToast(): (media: AlbumMedia) -> Unit {
    return { media ->
        val validate = NewAlbumActivity.validateMedia(this, media, false)
        if (validate && !this.selectionManager().isSelectable(media)) {
            // Locale.US keeps the number formatting fixed, and the minimum and maximum fill the
            // hint's two placeholders.
            this.toastVM.showToast(
                    String.format(Locale.US, this.getString(R.string.slide_import_valid_cnt_hint),
                            this.selectionManager().config.minSelectPhoto,
                            this.selectionManager().config.maxSelectPhoto)
            )
        }
        Unit
    }
}
