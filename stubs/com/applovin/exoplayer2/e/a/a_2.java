// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): an extractor for one container format.
package com.applovin.exoplayer2.e.a;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 implements h_2 {

    public static h_2[] e() {
        return new h_2[] {new a_2()};
    }
}
