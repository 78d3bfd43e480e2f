package androidx.media3.exoplayer.audio;

import com.prilaren.camcorder.camerakit.frag.SlideCameraExportFragment;
import com.prilaren.camcorder.view.SlideExportProgressView;

/**
 * Posted to the main thread by SlideExportCallback to show slide export progress, current of
 * total, as a fraction. Skipped once the fragment's activity is finishing or destroyed.
 */
public final class f implements Runnable {
    public final SlideCameraExportFragment fragment;
    public final long current;
    public final long total;
    public final SlideExportProgressView progressView;

    public f(SlideCameraExportFragment fragment, long current, long total, SlideExportProgressView progressView) {
        this.fragment = fragment;
        this.current = current;
        this.total = total;
        this.progressView = progressView;
    }

    @Override
    public final void run() {
        if (!SlideCameraExportFragment.isActivityFinishedOrDestroyed(this.fragment)) {
            this.progressView.updateProgress((float) this.current / this.total);
        }
    }
}
