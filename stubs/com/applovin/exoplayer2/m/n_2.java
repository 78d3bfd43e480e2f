// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): video renderer events. No events are delivered.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.v_2;

public interface n_2 {

    /** Sends video renderer events to the listener. */
    final class a_2 {

        public static void c(a_2 dispatcher, v_2 format, com.applovin.exoplayer2.c.h_2 reuseEvaluation) {
        }
    }
}
