// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): whether a decoder can be reused for a new format.
package com.applovin.exoplayer2.c;

public final class h_2 {
}
