/*
 * Sends a batch of ids to messages as one primitive long array.
 */
package com.prilaren.camcorder.project.vm

internal suspend fun ProjectVM.emitIds(ids: List<Long>) {
    messages.emit(ids.toLongArray())
}
