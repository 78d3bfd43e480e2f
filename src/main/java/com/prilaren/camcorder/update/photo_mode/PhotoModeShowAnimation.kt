/*
 * Loads the photo-mode update config, then fills the dialog with a Glide thumbnail and a preview
 * video and runs its entry animations. The config is read on the IO dispatcher, from the local
 * file and then from the asset copy. If both fail, the dialog closes and nothing else runs. Player
 * setup switches to the main dispatcher. The try-now button stays off-screen until the other views
 * have slid in, and SwitchAnimatorListener is attached to its animation.
 */
package com.prilaren.camcorder.update.photo_mode

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.media3.common.MediaItem
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.camerakit.frag.SwitchAnimatorListener
import com.prilaren.camcorder.model.update.photo_mode.PhotoModeUpdateConfig
import com.prilaren.utils.EncryptShaderUtil
import com.prilaren.utils.JsonWriter
import app.effects.ResourceUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoModeShowAnimation(
    private val dialog: PhotoModeUpdateDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = withContext(Dispatchers.IO) {
            // Local config first, then the encrypted copy bundled in the assets
            try {
                JsonWriter.mapper.readValue(
                    PhotoModeUpdateSource.INSTANCE.localFile,
                    object : TypeReference<PhotoModeUpdateConfig>() {}
                )
            } catch (e: Exception) {
                try {
                    val shader = EncryptShaderUtil.instance.getShaderStringFromAsset(
                        PhotoModeUpdateSource.INSTANCE.configPath)
                    // The !! turns a null asset string into an exception, which the catch below
                    // maps to null.
                    JsonWriter.mapper.readValue(shader!!, object : TypeReference<PhotoModeUpdateConfig>() {})
                } catch (e: Exception) {
                    null
                }
            }
        }
        // Without a config there are no preview paths, so the dialog is dismissed instead.
        if (config == null) {
            dialog.findNavController().navigateUp()
            return
        }
        Glide.with(dialog.requireContext()).load(ResourceUrls.getResourceUrl("update/preview/${config.thumbPath}"))
            .into(dialog.binding.thumb)

        // Unlike the thumbnail path, the video path goes through localize() before the URL is
        // built.
        val mediaItem = MediaItem.fromUri(ResourceUrls.getResourceUrl("update/preview/${config.videoPath.localize()}"))
        withContext(Dispatchers.Main.immediate) {
            setupPlayer(dialog, mediaItem)
        }

        // As a translationY start value this pushes a view fully below the display, for example
        // 2400 px on a 2400-pixel-tall screen.
        val screenHeight = CamApp.context.resources.displayMetrics.heightPixels.toFloat()
        with(dialog.binding) {
            // Park the button below the screen until its own delayed animation brings it in.
            tryNow.translationY = screenHeight

            dialog.setUpsellVisible(true)
            AnimatorSet().apply {
                // One slide-up animator for each view in upAnimGroup, moving from screenHeight
                // back to its laid-out position.
                val animators = upAnimGroup.referencedIds.map {
                    ObjectAnimator.ofFloat(rootView.findViewById<View>(it), "translationY", screenHeight, 0f)
                }
                playTogether(*animators.toTypedArray())
                duration = 500
                start()
            }

            ObjectAnimator.ofFloat(btnClose, "alpha", 0f, 1f).apply {
                duration = 500
                start()
            }

            AnimatorSet().apply {
                val animators = arrayOf(
                    ObjectAnimator.ofFloat(tryNow, "translationY", tryNow.height.toFloat(), 0f),
                    ObjectAnimator.ofFloat(tryNow, "alpha", 0f, 1f),
                )
                playTogether(*animators)
                addListener(SwitchAnimatorListener(dialog, 3))
                // Starts when the 500 ms slide-up and fade end. The button then rises by its own
                // height and fades in over 200 ms, so the sequence finishes at 700 ms.
                startDelay = 500
                duration = 200
                start()
            }
        }
    }
}
