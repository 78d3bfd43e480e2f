/*
 * Shows a photo-mode upsell screen over a looping preview video. onCreateView picks a layout by
 * screen shape. onViewCreated wires both buttons, hides the upsell controls, shows the loading
 * placeholder and starts PhotoModeShowAnimation. setupPlayer supplies the player, which is paused
 * and resumed with the fragment and released in onDestroy.
 */
package com.prilaren.camcorder.update.photo_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.databinding.DialogPhotoModeUpdateBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.utils.ScreenUtils

import kotlinx.coroutines.launch

class PhotoModeUpdateDialog : BaseFragment() {

    lateinit var binding: DialogPhotoModeUpdateBinding

    fun setUpsellVisible(visible: Boolean) {
        binding.upAnimGroup.isVisible = visible
        binding.btnClose.isVisible = visible
        binding.tryNow.isVisible = visible
    }

    /**
     * This is null until setupPlayer assigns it, so the lifecycle methods reach it through safe
     * calls.
     */
    var player: ExoPlayer? = null

    // Hides the loading placeholder once the preview video starts playing
    val playerListener: Player.Listener by lazy {
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    setVideoVisible(false)
                }
            }
        }
    }

    fun setVideoVisible(visible: Boolean) {
        binding.videoBackground.isVisible = visible
        binding.loading.isVisible = visible
        binding.thumb.isVisible = visible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The wide-screen check comes first, so a screen that is both wide and tall still gets the
        // ipad layout.
        val layout = if (ScreenUtils.isWideScreen()) R.layout.dialog_photo_mode_update_ipad
        else if (ScreenUtils.isTallScreen()) R.layout.dialog_photo_mode_update
        else R.layout.dialog_photo_mode_update_short

        binding = DialogPhotoModeUpdateBinding.bind(inflater.inflate(layout, container, false))
        return binding.root
    }

    override fun onDestroy() {
        player?.removeListener(playerListener)
        player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // prepare() reloads the media if the player has fallen back to the idle state, and play()
        // then resumes playback.
        player?.prepare()
        player?.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loading.setImageResource(R.drawable.diagram_loading)
        ya.d(binding.btnClose, CloseClickHandler(this))
        ya.d(binding.tryNow, PhotoModeEnableClickHandler(this))

        // The upsell controls start hidden and the placeholder starts shown; playerListener hides
        // the placeholder once the video is playing.
        setUpsellVisible(false)
        setVideoVisible(true)

        // Because this is scoped to the view lifecycle, the animation is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            PhotoModeShowAnimation(this@PhotoModeUpdateDialog)(this)
        }
    }
}
