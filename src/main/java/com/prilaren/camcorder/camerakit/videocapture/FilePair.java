/*
 * Bundles a primary and a secondary file into one immutable pair, and exposes a single static LOCK
 * instance that every pair shares.
 */
package com.prilaren.camcorder.camerakit.videocapture;

import com.google.android.gms.internal.measurement.p0_2;

import java.io.File;

public final class FilePair {

    public static final p0_2 LOCK = new p0_2();
    public final File primaryFile;
    public final File secondaryFile;

    public FilePair(File primaryFile, File secondaryFile) {
        this.primaryFile = primaryFile;
        this.secondaryFile = secondaryFile;
    }
}
