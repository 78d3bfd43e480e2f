/*
 * Starts observeProjects in the caller's scope; the launched job runs until that scope is
 * cancelled.
 */
package com.prilaren.camcorder.project.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ProjectVM.startObserving(scope: CoroutineScope) {
    scope.launch {
        observeProjects()
    }
}
