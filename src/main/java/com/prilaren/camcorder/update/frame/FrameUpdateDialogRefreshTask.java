/*
 * Runs one of two deferred refresh steps on a FrameUpdateDialog, chosen by type. Type 0 pushes the
 * view model's selected index into the preview adapter; any other value asks the preview pager to
 * reapply its transform. The task reads the dialog's state when it runs, not when it is built.
 */
package com.prilaren.camcorder.update.frame;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.DialogNewFrameUpdateBinding;

public final class FrameUpdateDialogRefreshTask implements Runnable {
    public final int type;
    public final FrameUpdateDialog dialog;

    public FrameUpdateDialogRefreshTask(FrameUpdateDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int type = this.type;
        FrameUpdateDialog dialog = this.dialog;
        // Every nonzero type takes the default branch.
        switch (type) {
            case 0: {
                // Sync the preview adapter with the currently selected page.
                dialog.getPreviewAdapter().selectPosition(((Number) dialog.getViewModel().getSelectedIndexFlow().getValue()).intValue());
                return;
            }
            default: {
                // Re-apply the page transform of the preview pager.
                DialogNewFrameUpdateBinding binding = dialog.binding;
                // The binding must already be assigned when the task runs; a null binding ends the
                // run with an exception.
                if (binding == null) {
                    h_2.F("r");
                    throw null;
                }
                binding.previewPager.requestTransform();
                return;
            }
        }
    }
}
