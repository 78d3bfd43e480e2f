/*
 * Suspends the caller until one image is picked: each call makes a fresh channel, constructs the
 * fragment that fills it and returns the first value received.
 */
package com.prilaren.camcorder.filechooser

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.channels.Channel

object ImagePicker {
    private var pendingChannel: Channel<Uri?>? = null

    suspend fun pickImage(activity: AppCompatActivity): Uri? {
        // Allow only one concurrent request
        pendingChannel?.cancel(null)

        // Capacity -1 is Channel.CONFLATED, so the fragment's trySend never fails for lack of
        // room.
        val channel = Channel<Uri?>(-1)
        pendingChannel = channel

        // Constructing is enough, since ProxyFragment's init commits the fragment itself.
        FileChooserFragment(channel, activity)

        return channel.receive().also {
            channel.cancel(null)
        }
    }
}
