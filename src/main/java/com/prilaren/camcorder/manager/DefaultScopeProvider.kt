/*
 * Each call creates a new CoroutineScope running on Dispatchers.Default.
 */
package com.prilaren.camcorder.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

val DefaultScopeProvider: Function0<CoroutineScope> = {
    CoroutineScope(
        // 计算
        Dispatchers.Default
    )
}
