// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): audio renderer events. No events are delivered.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.v_2;

public interface g_2 {

    /** Sends audio renderer events to the listener. */
    final class a_2 {

        public static void f(a_2 dispatcher, v_2 format, com.applovin.exoplayer2.c.h_2 reuseEvaluation) {
        }
    }
}
