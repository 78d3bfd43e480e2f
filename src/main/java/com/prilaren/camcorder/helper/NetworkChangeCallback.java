package com.prilaren.camcorder.helper;

import android.net.ConnectivityManager;
import android.net.Network;

import event.NetworkStateUpdateEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts NetworkStateUpdateEvent 0 when a network becomes available and 1 when one is about to be lost.
 * onLost is not overridden, so a lost network posts nothing.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        com.google.common.primitives.h_2.g(network, "network");
        super.onAvailable(network);
        EventBus.getDefault().post(new NetworkStateUpdateEvent(0));
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        com.google.common.primitives.h_2.g(network, "network");
        super.onLosing(network, maxMsToLive);
        EventBus.getDefault().post(new NetworkStateUpdateEvent(1));
    }
}
