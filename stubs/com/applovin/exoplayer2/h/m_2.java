// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): the data of a media load.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
