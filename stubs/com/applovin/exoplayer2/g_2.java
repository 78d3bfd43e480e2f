// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): a value that can be rebuilt from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {

    /** Rebuilds a value from a Bundle. */
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
