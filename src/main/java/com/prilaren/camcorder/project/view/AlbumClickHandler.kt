/*
 * Forwards a click on any view to the list adapter's onAlbumClick callback.
 */
package com.prilaren.camcorder.project.view

import android.view.View

class AlbumClickHandler(
    private val adapter: ProjectListAdapter
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        adapter.onAlbumClick.invoke()
    }

}
