package com.prilaren.album;

public final class R {

    private R() {
    }
}
