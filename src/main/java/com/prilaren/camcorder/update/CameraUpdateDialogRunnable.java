/*
 * Runs one of three dialog tasks chosen by which: syncing the preview adapter's playing position
 * with the preview pager, or asking the preview or thumb pager to recompute its transform.
 */
package com.prilaren.camcorder.update;

public final class CameraUpdateDialogRunnable
        implements Runnable {
    // 0: sync the playing item, 1: transform the preview pager, otherwise: transform the thumb pager
    public final int which;
    public final CameraUpdateDialog dialog;

    public CameraUpdateDialogRunnable(CameraUpdateDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int which = this.which;
        CameraUpdateDialog dialog = this.dialog;
        switch (which) {
            case 0:
                CameraUpdatePreviewAdapter cameraUpdatePreviewAdapter = dialog.getPreviewAdapter();
                int currentItem = dialog.binding.previewPager.getCurrentItem();
                // Notifies only on a change, and only at the new position. With playingPosition 2
                // and current item 3, it sets 3 and refreshes item 3 with payload 101, leaving
                // item 2 untouched.
                if (cameraUpdatePreviewAdapter.playingPosition != currentItem) {
                    cameraUpdatePreviewAdapter.playingPosition = currentItem;
                    cameraUpdatePreviewAdapter.notifyItemChanged(currentItem, 101);
                    return;
                }
                return;
            case 1:
                dialog.binding.previewPager.requestTransform();
                return;
            default:
                dialog.binding.thumbPager.requestTransform();
                return;
        }
    }
}
