/*
 * Describes a selectable camera frame: a localized name, resource list, thumbnail, pro and online
 * flags, an optional condition and a minimum version. The companion supplies a built-in "none"
 * frame, which is the only entry in the default list.
 */
package com.prilaren.camcorder.model.frame

import com.fasterxml.jackson.annotation.JsonIgnore
import com.prilaren.camcorder.model.Localizable
import download.DownloadState

data class CameraFrame(val id: String,
                       val name: Localizable,
                       val res: List<String>,
                       val thumb: String,
                       val pro: Boolean = false,
                       val online: Boolean = true,
                       val condition: String? = null,
                       val minVersion: Int = 1,
                       ) {
    /**
     * Left out of JSON and mutable; every instance starts at FAIL.
     */
    @JsonIgnore
    var downloadState: DownloadState = DownloadState.FAIL

    companion object {
        /**
         * Renames the property getter on the JVM so it does not clash with the explicit
         * getNoneFrame method below.
         */
        @get:JvmName("noneFrameValue")
        val noneFrame = CameraFrame(
            "none",
            Localizable().apply {
                cn = "无边框"
                en = "None"
                hk = "無邊框"
            },
            listOf(),
            "frame_none.webp",
            online = false,
        )
        val defaultFrameList = listOf(noneFrame)

        /** The same frame, for callers that ask by the getter's name. */
        fun getNoneFrame(): CameraFrame = noneFrame
    }
}
