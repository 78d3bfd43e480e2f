/*
 * Carries one export progress value to an ImportProgressView, applying and logging it only while
 * the fragment's activity is still alive.
 */
package com.prilaren.camcorder.edit.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.view.ImportProgressView;

public final class ExportProgressRunnable implements Runnable {
    public final EditExportFragment fragment;
    public final ImportProgressView progressView;
    /**
     * Passed unchanged to setProgress and the log; no range is enforced here.
     */
    public final float progress;

    public ExportProgressRunnable(EditExportFragment editExportFragment, ImportProgressView importProgressView, float f) {
        this.fragment = editExportFragment;
        this.progressView = importProgressView;
        this.progress = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment = this.fragment;
        h_2.g(fragment, "this$0");
        ImportProgressView importProgressView = this.progressView;
        h_2.g(importProgressView, "$progressView");
        // getActivity is checked first because requireActivity throws when the fragment is
        // detached. A finishing or destroyed activity also skips the update, so a late run changes
        // nothing.
        if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed()) {
            float f = this.progress;
            importProgressView.setProgress(f);
            Log.e("EditExportFragment", "EditVideoProgress: " + f);
        }
    }
}
