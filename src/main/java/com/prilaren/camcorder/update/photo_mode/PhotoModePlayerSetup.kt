package com.prilaren.camcorder.update.photo_mode

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

fun setupPlayer(dialog: PhotoModeUpdateDialog, playerItem: MediaItem) {
    val player = ExoPlayer.Builder(dialog.requireContext()).build()
    player.setMediaItem(playerItem)
    // The preview loops until the dialog pauses or releases the player.
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.prepare() // Prepare the player to load the media
    dialog.binding.player.player = player
    player.addListener(dialog.playerListener) // Add the player event listener
    // Stored so the dialog's lifecycle callbacks can pause, replay and release it.
    dialog.player = player
}
