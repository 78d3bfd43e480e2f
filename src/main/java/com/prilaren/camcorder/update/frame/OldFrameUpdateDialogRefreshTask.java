/*
 * Runs one of two deferred refresh steps on a FrameUpdateDialogOld, chosen by type. Type 0 selects
 * the pager's current item in the preview adapter; any other value asks the pager to reapply its
 * transform. Unlike the newer dialog, the selection comes from the pager itself rather than a view
 * model, so both branches need the binding.
 */
package com.prilaren.camcorder.update.frame;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.DialogFrameUpdateBinding;

public final class OldFrameUpdateDialogRefreshTask implements Runnable {
    public final int type;
    public final FrameUpdateDialogOld dialog;

    public OldFrameUpdateDialogRefreshTask(FrameUpdateDialogOld dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int type = this.type;
        FrameUpdateDialogOld dialog = this.dialog;
        switch (type) {
            case 0: {
                // Sync the preview adapter with the pager's current item.
                FrameUpdatePreviewAdapter adapter = dialog.getPreviewAdapter();
                DialogFrameUpdateBinding binding = dialog.binding;
                // Reaching this with no binding throws, so the task must only be posted while the
                // dialog's binding is set.
                if (binding == null) {
                    h_2.F("r");
                    throw null;
                }
                // The adapter follows the pager, so the pager must have settled on its page before
                // this runs.
                adapter.selectPosition(binding.previewPager.getCurrentItem());
                return;
            }
            default: {
                // Re-apply the page transform of the preview pager.
                DialogFrameUpdateBinding binding = dialog.binding;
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
