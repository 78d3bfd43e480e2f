/*
 * Returns a click handler that validates the media and then tries to toggle its selection. When
 * validation passes but toggling returns false, it shows a toast with the minimum and maximum
 * selectable counts.
 */
package com.prilaren.camcorder.activity

import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.view.toast.ToastVM
import java.util.Locale

fun NewAlbumActivity.newAlbumSelectionToast(): (media: AlbumMedia) -> Unit {
    return { media ->
        val validate = this.validateMedia(media, false)
        if (validate && !this.viewModel.toggleSelection(media)) {
            ToastVM.showToast(
                this.toastViewModel,
                    String.format(Locale.US, this.getString(R.string.slide_import_valid_cnt_hint),
                            this.viewModel.config.minSelectPhoto,
                            this.viewModel.config.maxSelectPhoto)
            )
        }
        Unit
    }
}
