/*
 * Main-thread step after a path has loaded. If the container was detached or has no view, it
 * reports an end. Otherwise it marks the container ready, sets the repeat count, and plays when
 * autoPlay is set or a start was requested during loading.
 */
package pag;

public final class PlaybackRunnable implements Runnable {
    public final PagContainerView container;
    public final int repeatCount;
    public final boolean autoPlay;

    public PlaybackRunnable(PagContainerView container, int repeatCount, boolean autoPlay) {
        this.container = container;
        this.repeatCount = repeatCount;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        PagContainerView view = container;
        if (view.detached || container.pagView == null) {
            ContainerCallback callback = view.callback;
            if (callback != null) {
                callback.onEnd();
            }
        } else {
            view.ready = true;
            container.pagView.setRepeatCount(repeatCount);
            if (autoPlay || container.pendingStart) {
                // Cleared before playing, so the pending request is used only once.
                container.pendingStart = false;
                container.pagView.play();
            }
        }
    }
}
