/*
 * Coroutine body that drops media paths whose files no longer exist on disk and publishes the
 * remaining paths to the view model's mediaPathList.
 */
package com.prilaren.camcorder.camerakit.frag

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ExistingFileFilterCoroutine(private val fragment: ImportPhotoCameraFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        val vm = fragment.cameraVM
        // Keep only the paths whose files still exist
        val collection = ArrayList<String>()
        // Reads from mediaPathFlow; an empty source gives an empty list.
        for (element in vm.mediaPathFlow.value) {
            if (File(element).exists()) collection.add(element)
        }
        // Retries until the swap succeeds; the previous value is discarded whatever it held.
        do {
            val oldValue = vm.mediaPathList.value
        } while (!vm.mediaPathList.compareAndSet(oldValue, collection))
    }
}
