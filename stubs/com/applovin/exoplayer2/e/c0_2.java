// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): the factory's default for a given URI: the same extractors.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class c0_2 {

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors_2();
    }
}
