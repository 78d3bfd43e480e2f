package com.prilaren.camcorder.camerakit.frame.manager;

import app.config.remote.ConfigObserver;

import kotlin.Unit;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;

/**
 * Pairs a channel with an index, so a callback can tell which of several channels it belongs to.
 */
public final class IndexedChannelHolder implements ConfigObserver {
    public final int index;
    public final Channel channel;

    public IndexedChannelHolder(Channel channel, int index) {
        this.index = index;
        this.channel = channel;
    }

    /** Every index sends the same Unit; the channels are conflated, so this never waits. */
    @Override
    public void onConfigUpdated() {
        ChannelsKt.trySendBlocking(channel, Unit.INSTANCE);
    }
}
