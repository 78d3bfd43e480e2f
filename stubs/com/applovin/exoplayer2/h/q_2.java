// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): media source events. No events are delivered.
package com.applovin.exoplayer2.h;

public interface q_2 {

    /** Sends media source events to the listeners. */
    final class a_2 {

        public static void c(a_2 dispatcher, q_2 listener, m_2 loadData) {
        }
    }
}
