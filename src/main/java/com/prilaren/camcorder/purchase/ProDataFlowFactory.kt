/*
 * Each call builds a new state flow seeded with a P that Jackson reads from the "key_p" string,
 * using JSON with an empty unlockList as the default.
 */
package com.prilaren.camcorder.purchase

import com.fasterxml.jackson.module.kotlin.readValue
import com.prilaren.camcorder.data.ProDataStore
import com.prilaren.camcorder.model.p.P
import com.prilaren.utils.JsonWriter
import kotlinx.coroutines.flow.MutableStateFlow

object ProDataFlowFactory {
    operator fun invoke(): MutableStateFlow<P> {
        return MutableStateFlow(JsonWriter.mapper.readValue<P>(ProDataStore.instance.getString("key_p", "{\n    \"unlockList\":[]\n}")))
    }
}
