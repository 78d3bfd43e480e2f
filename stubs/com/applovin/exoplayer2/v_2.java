// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): a media format.
package com.applovin.exoplayer2;

public final class v_2 {
}
