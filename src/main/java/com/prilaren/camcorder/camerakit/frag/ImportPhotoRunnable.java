/*
 * Bundles a fragment, an optional follow-up Runnable and a fixed mode into a single task that can
 * be run later. run() chooses one of two step sequences from the mode, and both of them finish by
 * running the callback or, in mode 0, restartPreview.
 */
package com.prilaren.camcorder.camerakit.frag;

import pag.PagContainerView;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentImportPhotoCameraBinding;

/**
 * Mode 0 clears the preview, then runs the callback, then calls restartPreview. Any other mode
 * tears down the animation view and then runs the callback.
 */
public final class ImportPhotoRunnable implements Runnable {

    public final ImportPhotoCameraFragment fragment;
    /**
     * May be null; both branches check it before calling it.
     */
    public final Runnable callback;
    public final int mode;

    public ImportPhotoRunnable(ImportPhotoCameraFragment importPhotoCameraFragment, Runnable runnable, int i) {
        this.mode = i;
        this.fragment = importPhotoCameraFragment;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        int i2 = this.mode;
        Runnable runnable = this.callback;
        ImportPhotoCameraFragment importPhotoCameraFragment = this.fragment;
        switch (i2) {
            case 0:
                h_2.g(importPhotoCameraFragment, "this$0");
                // Clearing the result comes first, so the callback runs after the reset and
                // restartPreview runs last.
                importPhotoCameraFragment.updateCaptureResult(null);
                // The callback is optional; a null callback is skipped and restartPreview still
                // runs.
                if (runnable != null) {
                    runnable.run();
                }
                importPhotoCameraFragment.restartPreview();
                return;
            default:
                h_2.g(importPhotoCameraFragment, "this$0");
                // When the activity is gone, nothing is torn down and the callback is not run.
                if (importPhotoCameraFragment.isActivityGone()) {
                    return;
                }
                PagContainerView player = importPhotoCameraFragment.pagView;
                if (player != null) {
                    // The cache is released before the reference is dropped, and the field is then
                    // nulled so later code sees no player.
                    player.releaseCache();
                }
                importPhotoCameraFragment.pagView = null;
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                fragmentImportPhotoCameraBinding.pagContainer.removeAllViews();
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding2 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding2 != null) {
                    // 4 is View.INVISIBLE, so the placeholder keeps its layout space. The callback
                    // runs only after the container is empty.
                    fragmentImportPhotoCameraBinding2.pagPlaceholder.setVisibility(4);
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                // A binding that became null here throws after the views were removed, and the
                // callback does not run.
                h_2.F("r");
                throw null;
        }
    }
}
