/*
 * Runnable that performs one of three UI updates on a HalloweenDialog, chosen by kind. Kind 0
 * syncs the preview adapter's playing position with the pager's current page, kind 1 paints tvUse
 * with a vertical white-to-yellow gradient, and any other value paints tvUnlock the same way. It
 * is posted to a view, so the page index and view heights are read on the UI thread when it runs.
 */
package com.prilaren.camcorder.halloween;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public final class HalloweenDialogTask implements Runnable {
    public final HalloweenDialog dialog;
    public final int kind;

    public HalloweenDialogTask(HalloweenDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // mark the current page as selected and refresh the page transforms.
                HalloweenPreviewAdapter adapter = this.dialog.getAdapter();
                int currentItem = this.dialog.binding.vpPreview.getCurrentItem();
                // Rebinding only on change avoids redundant updates; 101 goes as the payload so
                // the adapter can do a partial bind of that item.
                if (adapter.getPlayingPosition() != currentItem) {
                    adapter.setPlayingPosition(currentItem);
                    adapter.notifyItemChanged(currentItem, Integer.valueOf(101));
                }
                this.dialog.binding.vpPreview.requestTransform();
                return;
            case 1:
                // The height is read at run time, so the view must already be laid out; a height
                // of 0 makes the gradient's start and end points coincide.
                int gradientHeight = this.dialog.binding.tvUse.getHeight();

                // vertical white-to-yellow gradient over the text.
                LinearGradient gradient = new LinearGradient(
                        0F, 0F,
                        0F, gradientHeight,
                        new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFBBB")},
                        null,
                        Shader.TileMode.CLAMP
                );

                this.dialog.binding.tvUse.getPaint().setShader(gradient);
                // Redraws so the new shader takes effect.
                this.dialog.binding.tvUse.invalidate();
                return;
            default:
                gradientHeight = this.dialog.binding.tvUnlock.getHeight();

                gradient = new LinearGradient(
                        0F, 0F,
                        0F, gradientHeight,
                        new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFBBB")},
                        null,
                        Shader.TileMode.CLAMP
                );

                this.dialog.binding.tvUnlock.getPaint().setShader(gradient);
                this.dialog.binding.tvUnlock.invalidate();
                return;
        }
    }
}
