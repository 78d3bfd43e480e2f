// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): a consumer of one value.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}
