/*
 * Builds the preview adapter for a project fragment, with a callback that disables player input
 * whenever the adapter reports true.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.exoplayer.preview.AlbumPreviewAdapter

class AlbumPreviewAdapterFactory(private val fragment: ProjectPreviewFragment) : () -> AlbumPreviewAdapter {
    override fun invoke(): AlbumPreviewAdapter {
        return AlbumPreviewAdapter(fragment.requireContext()) { value ->
            fragment.binding.playerView.setUserInputEnable(!value)
        }.apply {
            fromProject = true
        }
    }
}
