// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): a set of event flags.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
