package com.prilaren.vavcomposition.videoextractor;

/**
 * Stand-in for the metadata extractor of the app's native library (VAVComposition, on ffmpeg),
 * which can't run here: setDataSource always fails, so MediaMetadata reads the file with the
 * platform extractor instead. The readers are only valid after a successful setDataSource and
 * throw.
 */
public final class VideoExtractor {

    public void setDataSource(String path) throws Exception {
        throw new UnsupportedOperationException("native extractor not available: " + path);
    }

    /** The sample aspect ratio as {width, height}. */
    public int[] getWidthHeightRatio() {
        throw new IllegalStateException("no data source");
    }

    public String getMetadata(String key) {
        throw new IllegalStateException("no data source");
    }

    public long getDurationUs() {
        throw new IllegalStateException("no data source");
    }

    public void release() {
    }
}
