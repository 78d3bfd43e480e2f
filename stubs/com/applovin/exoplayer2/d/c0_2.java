// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): the empty DRM session reference.
package com.applovin.exoplayer2.d;

public final class c0_2 {

    public static void a() {
    }
}
