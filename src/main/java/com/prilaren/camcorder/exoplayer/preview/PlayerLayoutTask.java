/*
 * Runnable that runs one of two layout steps on a PreviewPlayerView: kind 0 calls refreshLayout,
 * and any other kind records the usable width and height from the root view and stores their ratio
 * in playProgress.
 */
package com.prilaren.camcorder.exoplayer.preview;

import com.prilaren.camcorder.databinding.ViewPreviewPlayerBinding;

public class PlayerLayoutTask implements Runnable {

    public PlayerLayoutTask(PreviewPlayerView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final PreviewPlayerView view;
    public final int kind;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                PreviewPlayerView view = this.view;
                view.refreshLayout();
                return;
            default:
                view = this.view;
                ViewPreviewPlayerBinding binding = view.getR();
                view.viewWidth = binding.getRoot().getWidth();
                // Usable height is the root height minus a_2.r(60) twice and a_2.r(100) once.
                view.viewHeight = binding.getRoot().getHeight() - com.google.common.primitives.a_2.r(60) * 2
                        - com.google.common.primitives.a_2.r(100);
                // The 1f forces float division; a height of 0 yields Infinity, or NaN when the
                // width is also 0.
                view.playProgress = 1f * view.viewWidth / view.viewHeight;
        }
    }
}
