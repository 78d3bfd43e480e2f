/*
 * Runnable that hands a list to the owning range's client listener through its b method, so that
 * delivery happens wherever the pool runs posted tasks.
 */
package app.thumb;

import java.util.List;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final ThumbLoader loader;
    public final List list;

    public DispatchTask(ThumbLoader loader, List list, int mode) {
        this.mode = mode;
        this.loader = loader;
        this.list = list;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final List list = this.list;
        final ThumbLoader loader = this.loader;
        // Both branches make the same call, so mode does not change the result; ThumbLoader posts
        // mode 0 for the first thumb of a range and mode 1 for a single decoded key frame.
        switch (mode) {
            case 0:
                loader.owner.client.listener.b(list);
                return;
            default:
                loader.owner.client.listener.b(list);
                return;
        }
    }
}
