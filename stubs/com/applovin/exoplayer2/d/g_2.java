// Stand-in for AppLovin's bundled ExoPlayer (AppLovin SDK not served): DRM session events. No events are delivered.
package com.applovin.exoplayer2.d;

public interface g_2 {

    /** Sends DRM session events a, b and c to the listeners. */
    class a_2 {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

        public static void a(a_2 dispatcher, g_2 listener, Exception error) {
        }
    }
}
