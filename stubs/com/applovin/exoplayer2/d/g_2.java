// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): DRM session events.
package com.applovin.exoplayer2.d;

public interface g_2 {

    /** Receives the DRM session events a, b and c. */
    interface a_2 {
        void a();

        void b();

        void c();
    }
}
