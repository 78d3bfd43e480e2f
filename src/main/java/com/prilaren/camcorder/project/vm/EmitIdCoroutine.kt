/*
 * Pushes a single project id into the view model's refreshEvents stream.
 */
package com.prilaren.camcorder.project.vm

internal suspend fun ProjectVM.emitId(id: Long) = refreshEvents.emit(id)
