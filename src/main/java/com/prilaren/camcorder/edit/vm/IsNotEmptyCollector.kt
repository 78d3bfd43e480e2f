/*
 * Forwards each emitted list downstream as true when it has any element and false when it is
 * empty.
 */
package com.prilaren.camcorder.edit.vm

import kotlinx.coroutines.flow.FlowCollector

class IsNotEmptyCollector(
  val upstream: FlowCollector<Boolean>
) : FlowCollector<List<*>> {
  override suspend fun emit(value: List<*>) = upstream.emit(value.isNotEmpty())
}
