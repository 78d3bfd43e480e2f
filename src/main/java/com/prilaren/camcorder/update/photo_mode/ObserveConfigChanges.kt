/*
 * Turns each signal from observeChannel into a PhotoModeUpdateConfig on outputChannel. The local
 * config file is parsed first and the asset config second, and nullConfig is sent when both fail.
 * The observer stays registered only while the loop runs.
 */
package com.prilaren.camcorder.update.photo_mode

import app.config.remote.ConfigObserver
import app.config.remote.RemoteConfigUpdater
import com.prilaren.camcorder.model.update.photo_mode.PhotoModeUpdateConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import kotlinx.coroutines.channels.Channel

suspend fun observeConfigChanges(
    remoteConfigUpdater: RemoteConfigUpdater,
    configObserver: ConfigObserver,
    observeChannel: Channel<*>,
    nullConfig: PhotoModeUpdateConfig,
    outputChannel: Channel<PhotoModeUpdateConfig>
) {
    remoteConfigUpdater.addObserver(configObserver)

    try {
        // The loop runs until observeChannel is closed or the coroutine is cancelled; only the
        // arrival of a signal matters, not its value.
        for (invalidation in observeChannel) {

            val config = try {

                JsonWriter.mapper.readValue(remoteConfigUpdater.getLocalFile(), PhotoModeUpdateManagerFlowTypeRef1())

            } catch (e: Exception) {
                try {

                    // A null asset string throws at the `!!` below, so that case also ends in
                    // nullConfig.
                    val config = EncryptShaderUtil.instance.getShaderStringFromAsset(remoteConfigUpdater.getConfigPath())
                    JsonWriter.mapper.readValue(config!!, PhotoModeUpdateManagerFlowTypeRef2())

                } catch (e: Exception) {
                    null
                }
            }

            if (config == null) {
                // trySend does not suspend, so if outputChannel cannot take the value right now,
                // it is dropped.
                outputChannel.trySend(nullConfig)
            } else {
                outputChannel.trySend(config)
            }
        }
    } finally {
        remoteConfigUpdater.removeObserver(configObserver)
    }
}
