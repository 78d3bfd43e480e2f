// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): an analytics listener.
package com.applovin.exoplayer2.a;

public interface b {

    /** When an event happened. */
    final class a_2 {
    }
}
