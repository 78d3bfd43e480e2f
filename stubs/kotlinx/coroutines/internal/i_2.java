// Stand-in for kotlinx-coroutines' limited-parallelism dispatcher (library internals; the served
// library keeps its queue and underlying dispatcher private): c is the dispatcher it runs on, h the
// updater of its running-worker count. It keeps no queue of its own: each task goes straight to c,
// so p() never has a next task.
package kotlinx.coroutines.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class i_2 extends CoroutineDispatcher {
    public static final AtomicIntegerFieldUpdater h = AtomicIntegerFieldUpdater.newUpdater(i_2.class, "runningWorkers");

    public volatile int runningWorkers;
    public final CoroutineDispatcher c;

    public i_2(CoroutineDispatcher c) {
        this.c = c;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        c.dispatch(context, block);
    }

    /** The next queued task, or null when there is none. */
    public Runnable p() {
        return null;
    }
}
