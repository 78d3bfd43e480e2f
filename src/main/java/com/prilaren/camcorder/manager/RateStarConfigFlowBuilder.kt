/*
 * Turns a remote config into a flow of parsed RateStarConfig values. Each update signal from the
 * RemoteConfigUpdater triggers a fresh read of the local file, which falls back to the asset at
 * the config path and then to defValue. A background coroutine does the reading and sends each
 * result into a rendezvous channel, which emitAll hands to the collector, so there is one read per
 * delivered value. The observer stays registered while the flow is collected and is removed when
 * that coroutine ends.
 */
package com.prilaren.camcorder.manager

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.camerakit.frame.manager.IndexedChannelHolder
import com.prilaren.camcorder.model.rate.RateStarConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import app.config.remote.RemoteConfigUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

// 配置客户端文件的Flow
class RateStarConfigFlowBuilder(
    private val updater: RemoteConfigUpdater,
    private val defValue: Any?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Any?>) {
        coroutineScope {
            // 创建 不阻塞 的通道用于信号传递
            val observeChannel: Channel<Unit> =
                Channel(
                    Channel.CONFLATED
                )

            /** 配置文件更新的信号传递者接口实现 */
            val observer = IndexedChannelHolder(
                observeChannel,
                5
            )

            // 立即更新
            observeChannel.trySend(
                Unit
            )

            // Channel，交接  值 在中心缓冲区未提供。对 [send] 的调用将一直挂起，直到另一个协程通过 [receive] 调用尝试读取为止，反过来[接收] 调用将挂起，直到另一个协程通过 [send] 调用尝试写入为止。
            val resultChannel =
                Channel<Any?>(
                    0
                )

            // 创建协程任务
            launch(
                Dispatchers.Default // 计算任务
            ) {
                updater.addObserver(
                    observer
                )

                // observeChannel is never closed here, so the loop runs until the collector
                // cancels; the finally block then unregisters the observer.
                try {
                    for (any in observeChannel) {
                        // 本地文件
                        val config = try {
                            JsonWriter.mapper.readValue(
                                updater.getLocalFile(),
                                object : TypeReference<RateStarConfig>() {}
                            )
                        } catch (ex: Exception) {
                            try {
                                // Asset
                                val shaderString = EncryptShaderUtil.instance.getShaderStringFromAsset(
                                    updater.getConfigPath()
                                )
                                JsonWriter.mapper.readValue(
                                    shaderString!!,
                                    object : TypeReference<RateStarConfig>() {}
                                )
                            } catch (ex: Exception) {
                                null
                            }
                        }

                        // 没有配置文件就用这个默认值
                        resultChannel.send(
                            config ?: defValue
                        )
                    }
                } finally {
                    updater.removeObserver(
                        observer
                    )
                }
            }

            flow.emitAll(
                resultChannel
            )
        }
    }

}
