/*
 * Gives callers a read-only StateFlow view of the holder's flow.
 */
package com.prilaren.camcorder.purchase

import kotlinx.coroutines.flow.asStateFlow

class ProStateFlowFactory(private val holder: VipStateHolder) {
    operator fun invoke() = holder.getStateFlow().asStateFlow()
}
