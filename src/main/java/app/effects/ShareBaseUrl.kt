/*
 * Returns a fixed share base URL as a no-argument function, after reading ChannelHub.instance
 * first.
 */
package app.effects

import com.prilaren.camcorder.channel.ChannelHub
import kotlin.jvm.internal.Lambda

object ShareBaseUrl : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        ChannelHub.instance
        return "http://share.example/camcorder_test/gp/"
    }
}
