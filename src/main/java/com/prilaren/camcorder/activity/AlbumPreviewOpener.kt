/*
 * Opens a full-screen preview of the current folder's media at the tapped position, once
 * validateMedia accepts the item. The preview fragment gets its data through an activity-scoped
 * AlbumPreviewViewModel that is filled before the fragment is added.
 */
package com.prilaren.camcorder.activity

import androidx.activity.viewModels
import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.album.frag.AlbumPreviewFragment
import com.prilaren.camcorder.album.vm.AlbumPreviewViewModel
import kotlinx.coroutines.flow.update

class AlbumPreviewOpener(
    private val albumActivity: NewAlbumActivity,
) : (Int, AlbumMedia) -> Unit {
    override fun invoke(index: Int, media: AlbumMedia) {
        if (albumActivity.validateMedia(media, true)) {
            val manager = albumActivity.supportFragmentManager
            // Only the enter and pop-exit slots get slide animations, so the preview slides up
            // when opened and down when popped.
            val transaction = manager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_up_in,
                    -1,
                    -1,
                    R.anim.slide_down_out,
                )
            val folder = albumActivity.viewModel.currentFolder.value
            // The non-null assertion throws if no folder is selected when a preview is requested.
            val medias = folder!!.images
            val viewModels by albumActivity.viewModels<AlbumPreviewViewModel>()
            // The view model is scoped to the activity, so the fragment added below reads these
            // items and this page index.
            viewModels.updatePreviewItems(medias)
            viewModels.pageIndex.update { index }
            val fragment = AlbumPreviewFragment().apply {
                callback = AlbumFragmentCallback(albumActivity, this, 1)
            }
            // Adding to the back stack lets the back button remove the preview.
            transaction.add(R.id.fragment_container, fragment)
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit()
        }
    }
}
