package com.applovin.exoplayer2.e;

import app.libraries.VersionExtractor;

/** Names which version value to read: 22 target SDK, 23 min SDK, 24 device type, otherwise the installer. */
public final class b0_2 implements VersionExtractor {
    public final int c;

    public b0_2(int kind) {
        this.c = kind;
    }
}
