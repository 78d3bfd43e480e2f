/*
 * Exposes ChannelRepository.INSTANCE as a constant shared by every implementer.
 */
package com.prilaren.camcorder.purchase;

public interface ChannelRepositoryProvider {
    ChannelRepository instance = ChannelRepository.INSTANCE;
}
