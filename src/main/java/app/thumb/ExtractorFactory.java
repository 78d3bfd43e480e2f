package app.thumb;

import executor.FairPriorityBlockingQueue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thumb manager's worker: one thread taking queued work by priority. A submitted ThumbTask is
 * wrapped in a ThumbTaskFuture, so cancelling it reaches the task's client.
 */
public final class ExtractorFactory extends ThreadPoolExecutor {

    public ExtractorFactory(ThreadFactory threadFactory) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, (BlockingQueue) new FairPriorityBlockingQueue(), threadFactory);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        if (runnable instanceof ThumbTask) {
            ThumbTask task = (ThumbTask) runnable;
            return (RunnableFuture<T>) new ThumbTaskFuture(task, runnable, value, System.currentTimeMillis(), task.priority());
        }
        return super.newTaskFor(runnable, value);
    }
}
