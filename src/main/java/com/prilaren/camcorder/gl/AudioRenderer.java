/*
 * Holds the engine it was built for and an audio mixer that is assigned later.
 */
package com.prilaren.camcorder.gl;

import com.prilaren.vavcomposition.audio.AudioMixer;

public final class AudioRenderer {

    public final VideoEngine engine;
    public AudioMixer audioMixer;

    public AudioRenderer(VideoEngine videoEngine) {
        this.engine = videoEngine;
    }
}
