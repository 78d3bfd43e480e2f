/*
 * Forwards each value's shouldPop flag downstream; a null or non-RateStarConfig value throws on
 * the cast.
 */
package com.prilaren.camcorder.manager

import com.prilaren.camcorder.model.rate.RateStarConfig
import kotlinx.coroutines.flow.FlowCollector

class ShouldPopFlowMapper(
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as RateStarConfig).shouldPop
        )
    }

}
