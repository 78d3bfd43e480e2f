// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): the ID3 decoder.
package com.applovin.exoplayer2.g.e;

public final class g_2 {

    /** Says whether an ID3 frame is to be decoded. */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
