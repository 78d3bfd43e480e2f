/*
 * Builds a ProjectAlbumAdapter on the fragment's context and routes album picks to an
 * AlbumSelectListener bound to the same fragment.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.view.ProjectAlbumAdapter

class AlbumAdapterFactory(
    private val fragment: ProjectAlbumFragment,
) : () -> ProjectAlbumAdapter{
    override fun invoke(): ProjectAlbumAdapter {
        return ProjectAlbumAdapter(
            fragment.requireContext(), AlbumSelectListener(fragment)
        )
    }
}
