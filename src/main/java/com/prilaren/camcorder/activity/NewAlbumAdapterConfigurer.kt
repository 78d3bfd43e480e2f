/*
 * Builds a callback that installs a FolderSelectHandler for this activity on the given holder.
 */
package com.prilaren.camcorder.activity

import com.prilaren.camcorder.album.adapter.CallbackHolder

fun NewAlbumActivity.newAlbumAdapterConfigurer(): (CallbackHolder) -> Unit {
    return {
        it.callback = FolderSelectHandler(this)
    }
}
