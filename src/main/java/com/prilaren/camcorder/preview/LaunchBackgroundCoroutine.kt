/*
 * Launches a coroutine in the given scope that loads the configured background image into the
 * fragment's background view through Glide. The coroutine stays suspended until ImageLoadListener
 * resumes it.
 */
package com.prilaren.camcorder.preview

import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.d5_2
import com.prilaren.camcorder.exoplayer.preview.ImageLoadListener
import com.prilaren.camcorder.model.campre.PreviewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LaunchBackgroundCoroutine(
    private val fragment: CameraPreviewFragment,
    private val config: PreviewConfig
) : (CoroutineScope) -> Job {
    /**
     * The returned Job finishes only after that resumption. Because the wait uses
     * suspendCancellableCoroutine, cancelling the Job also ends the wait.
     */
    override fun invoke(scope: CoroutineScope): Job = scope.launch {
        with(fragment) {
            // Suspends until the listener reports the background image load
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = d5_2.u(Glide.with(fragment.requireContext()), "camera/bg/${config.background}")
                    .listener(ImageLoadListener(continuation, 2))
                // The asset path comes from config.background, so a background of x loads
                // camera/bg/x.
                request.into(fragment.binding.ivBackground)
            }
        }
    }
}
