/*
 * Holds one process-wide instance that owns a single BillingChannel, built when the class
 * initialises.
 */
package com.prilaren.camcorder.purchase;

import com.prilaren.camcorder.channel.BillingChannel;

public final class ChannelRepository implements ChannelRepositoryProvider {
    public static final ChannelRepository INSTANCE = new ChannelRepository();
    public final BillingChannel channel = new BillingChannel();
}
