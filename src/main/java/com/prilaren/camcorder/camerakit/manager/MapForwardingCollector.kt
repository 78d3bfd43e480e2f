/*
 * Casts each incoming value to a map of string keys to string maps and forwards it downstream
 * unchanged.
 */
package com.prilaren.camcorder.camerakit.manager

import kotlinx.coroutines.flow.FlowCollector

internal class MapForwardingCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val map0 = value as Map<String?, Map<String, String?>>
        downstream.emit(map0)
    }
}
