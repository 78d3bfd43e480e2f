/*
 * A Jackson-mapped CDN entry with a dispatch URL, a resource URL and a short name, read from the
 * JSON keys dis, src and name. @Keep stops shrinking tools from stripping or renaming it, so
 * Jackson can still find the fields. The companion holds known names and two ready-made entries.
 */
package com.prilaren.cdn

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class CdnUrl(
    // 调度cdn地址
    @field:JsonProperty("dis")
    var dispatchUrl: String? = null,
    // 资源cdn地址
    @field:JsonProperty("src")
    var resUrl: String? = null,
    @field:JsonProperty("name")
    var cdnName: String? = null
) {
    companion object {
        const val LUCKTRACYSOFT_NAME = "lts"
        const val WISHARCBUILDER_NAME = "wsb"
        const val WHITE_BEAR_NAME = "wb"
        const val DEVMONKEYLIN_NAME = "dml"
        const val AWS_NAME = "gzy"
        const val ALIYU_NAME = "aliyun"

        // The CDN is a setting pointing at this machine, not a fixed host.
        private val LOCAL_CDN = System.getProperty("camcorder.cdn", "http://127.0.0.1:8080/")

        /**
         * Both presets use the same address, read once from the camcorder.cdn system property when
         * the class loads, and they differ only by name.
         */
        @JvmField
        val ALIYUN = CdnUrl(LOCAL_CDN, LOCAL_CDN, ALIYU_NAME)

        @JvmField
        val AWS = CdnUrl(LOCAL_CDN, LOCAL_CDN, AWS_NAME)
    }

}
