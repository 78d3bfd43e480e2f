// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): a listener set.
package com.applovin.exoplayer2.l;

public final class p_2 {

    /** An event sent to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Run on a listener once an iteration of events has finished. */
    public interface b {
        void invoke(Object listener, m_2 flags);
    }
}
