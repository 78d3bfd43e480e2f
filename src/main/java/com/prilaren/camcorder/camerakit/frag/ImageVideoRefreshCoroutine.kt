/*
 * Hand-written coroutine body as a Function2 that stops the fragment's video capture synchronously
 * and returns Unit without ever suspending.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ImageVideoRefreshCoroutine(private val fragment: ImageVideoCameraFragment) : Function2<CoroutineScope, Continuation<Unit>, Any> {
    override fun invoke(it: CoroutineScope, continuation: Continuation<Unit>): Any {
        fragment.stopVideoCapture()
        return Unit
    }
}
