/*
 * Background task that sets the PAG file path, then posts a PlaybackRunnable to the main thread.
 */
package pag;

import com.prilaren.utils.ThreadUtil;

public final class SetPathRunnable implements Runnable {

    public final PagContainerView container;
    public final String path;
    public final int repeatCount;
    public final boolean autoPlay;

    public SetPathRunnable(PagContainerView container, String path, int repeatCount) {
        this.container = container;
        this.path = path;
        this.repeatCount = repeatCount;
        // Always false here, so playback begins only if startAnimation asked for it.
        autoPlay = false;
    }

    @Override
    public final void run() {
        // Runs on the thread from setPathAsync, off the main thread.
        container.pagView.setPath(path);
        ThreadUtil.runOnMainThread(new PlaybackRunnable(
                container,
                repeatCount,
                autoPlay));
    }
}
