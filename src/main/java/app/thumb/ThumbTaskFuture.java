/*
 * Future for a ThumbTask whose cancel stops a running task through the client's cooperative flag
 * rather than by interrupting its thread.
 */
package app.thumb;

import executor.FairPriorityFutureTask;

public final class ThumbTaskFuture extends FairPriorityFutureTask {

    public final ThumbTask task;

    public ThumbTaskFuture(ThumbTask task, Runnable runnable, Object any, long priNo, int prioX) {
        super(runnable, any, priNo, prioX);
        this.task = task;
    }

    @Override
    public final boolean cancel(boolean interruptIfRunning) {
        if (interruptIfRunning) {
            ThumbTask task1 = task;
            ThumbClient cli = task1.client;
            synchronized (cli.lock) {
                ThumbClient cli2 = task1.client;
                // The flag is set only while the task runs; super.cancel gets false, so no
                // interrupt is requested and the run ends at its next throwIfCancelled.
                if (cli2.running) {
                    cli2.cancelRequested = true;
                }
            }
        }
        return super.cancel(false);
    }

    @Override
    public final String toString() {
        return task + "\t" + task.client + "\t" + super.toString();
    }
}
