/*
 * Holds one shared ChannelHub, built when the class loads, whose bridge field is a single p0_2
 * object.
 */
package com.prilaren.camcorder.channel;

import com.google.android.gms.internal.measurement.p0_2;

public final class ChannelHub {
    public static final ChannelHub instance = new ChannelHub();
    public final p0_2 bridge = new p0_2();
}
