/*
 * Collector adapter that forwards, for each emitted list, whether it is non-empty to a Boolean
 * collector.
 */
package com.prilaren.camcorder.edit.vm

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListMapper(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        downstream.emit(value.isNotEmpty())
    }
}
