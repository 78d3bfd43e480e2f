/*
 * Applies one progress reading to an ImportProgressView on the main thread, as the fraction
 * current / total, and skips it when the activity is destroyed or finishing.
 */
package com.prilaren.camcorder.activity;

import com.prilaren.camcorder.view.ImportProgressView;

public final class ImportProgressRunnable implements Runnable {
    public final long currentProgress;
    public final ImportProgressView importProgressView;
    public final AlbumActivity mediaActivity;
    public final long totalProgress;
    public final int type;

    public ImportProgressRunnable(AlbumActivity mediaActivity, long currentProgress, long totalProgress, ImportProgressView importProgressView, int type) {
        this.type = type;
        this.mediaActivity = mediaActivity;
        this.currentProgress = currentProgress;
        this.totalProgress = totalProgress;
        this.importProgressView = importProgressView;
    }

    @Override
    public final void run() {
        // Both branches make the same update, so type does not change the result.
        switch (this.type) {
            case 0:
                if (!this.mediaActivity.isDestroyedOrFinishing()) {
                    // Float division: 250 of 1000 gives 0.25. A total of 0 gives NaN or infinity
                    // instead of throwing an exception.
                    this.importProgressView.setProgress((float) this.currentProgress / this.totalProgress);
                }
                return;
            default:
                if (!this.mediaActivity.isDestroyedOrFinishing()) {
                    this.importProgressView.setProgress((float) this.currentProgress / this.totalProgress);
                }
                return;
        }
    }
}
