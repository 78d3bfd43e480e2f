package androidx.camera.camera2.interop;

import playback.PreviewController;

/**
 * Delayed tasks told apart by kind: 7 starts the next loop of a preview playback, from the loop
 * start play received (its seekStep) to the controller's end position, with the loops and delay
 * left on the controller.
 */
public final class b implements Runnable {
    public final int kind;
    public final Object a;
    public final boolean b;

    public b(int kind, Object a, boolean b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                PreviewController controller = (PreviewController) a;
                controller.play(controller.seekStep, controller.endPosition, controller.loopsLeft, controller.loopDelay, controller.seekStep, b);
                break;
            default:
                throw new IllegalStateException("no case for kind " + kind);
        }
    }
}
