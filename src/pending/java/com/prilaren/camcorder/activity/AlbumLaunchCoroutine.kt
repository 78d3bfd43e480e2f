/*
 * Given a coroutine scope, starts one child coroutine running SendMessageCallback for the album
 * activity and returns without waiting for it.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AlbumLaunchCoroutine(private val activity: AlbumActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = SendMessageCallback(activity))
    }
}
