package com.prilaren.camcorder.exoplayer.preview;

import c8.FrameScheduler;

/**
 * Work run on a thread of the preview, told apart by kind: 18 is a player session's decode
 * thread, running its FrameScheduler.
 */
public final class PreviewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PreviewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                ((FrameScheduler) target).runLoop();
                break;
            default:
                throw new IllegalStateException("no case for kind " + kind);
        }
    }
}
