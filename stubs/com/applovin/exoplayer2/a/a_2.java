// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): the analytics collector. Nothing is collected.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public final class a_2 {

    public static void i0(b listener, m_2 flags) {
    }

    public static void j(b.a_2 eventTime, long value, b listener) {
    }
}
