/*
 * Reloads the current list each time filter emits; typed Nothing, so it ends only by cancellation
 * or exception.
 */
package com.prilaren.camcorder.project.vm

internal suspend fun ProjectVM.observeProjects(): Nothing = filter
    .collect {
        reloadCurrent()
    }
