// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): a DRM session manager.
package com.applovin.exoplayer2.d;

public interface h_2 {

    /** A reference to a DRM session, released once no longer needed. */
    interface a_2 {
        void release();
    }
}
