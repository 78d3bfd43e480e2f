/*
 * Pairs a channel with an integer index as a ChannelCallback; both are final and fixed at
 * construction.
 */
package com.prilaren.camcorder.camerakit.frame.manager;

import callback.ChannelCallback;

import kotlinx.coroutines.channels.g_2;
import kotlinx.coroutines.channels.k_2;

public final class IndexedChannelHolder implements ChannelCallback {
    public final int index;
    public final k_2 channel;

    public IndexedChannelHolder(g_2 channel, int index) {
        this.index = index;
        this.channel = channel;
    }
}
