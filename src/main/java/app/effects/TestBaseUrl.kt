/*
 * Returns a fixed test resource base URL as a no-argument function, after reading
 * ChannelHub.instance first.
 */
package app.effects

import com.prilaren.camcorder.channel.ChannelHub
import kotlin.jvm.internal.Lambda

object TestBaseUrl : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        ChannelHub.instance
        return "http://resource.example/camcorder_test/gp/"
    }
}
