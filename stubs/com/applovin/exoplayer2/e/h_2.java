// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): an extractor.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
