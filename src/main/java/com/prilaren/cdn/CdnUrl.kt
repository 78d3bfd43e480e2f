/*
 * Describes one CDN entry: a dispatch address, a resource address and a short name, which Jackson
 * fills from the JSON keys dis, src and name. The companion holds the known name codes and two
 * prebuilt entries built from them.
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

        val ALIYUN = CdnUrl(
            "https://resdispatch.cdn-cn.example/",
            "https://res.cdn-cn.example/",
            ALIYU_NAME
        )

        val AWS =
            CdnUrl("https://dispatch.cdn-global.example/", "https://src.cdn-global.example/", AWS_NAME)
    }

}
