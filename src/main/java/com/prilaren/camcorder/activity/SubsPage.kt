package com.prilaren.camcorder.activity

import android.content.Context

/**
 * Which page the subscription screen opens on, with the number of media picked when it was
 * opened; store keeps both for SubsActivity.
 */
class SubsPage private constructor() {
    var pageIndex = 0
        private set
    var mediaCount = 0
        private set

    fun setPageIndex(pageIndex: Int, mediaCount: Int): SubsPage {
        this.pageIndex = pageIndex
        this.mediaCount = mediaCount
        return this
    }

    fun store(context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putInt(KEY_PAGE_INDEX, pageIndex)
            .putInt(KEY_MEDIA_COUNT, mediaCount)
            .apply()
    }

    companion object {
        const val PREF_NAME = "subs_page"
        const val KEY_PAGE_INDEX = "page_index"
        const val KEY_MEDIA_COUNT = "media_count"

        @JvmStatic
        fun builder(): SubsPage = SubsPage()
    }
}
