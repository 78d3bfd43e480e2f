package executor;

import completer.FutureCompleter;

/**
 * Kind 2: when due, runs runnable on the executor's delegate and completes completer with null or
 * the exception it threw.
 */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final DelegatingScheduledExecutor executor;
    public final Runnable runnable;
    public final FutureCompleter completer;

    public ExecutorTask(DelegatingScheduledExecutor executor, Runnable runnable, FutureCompleter completer, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.runnable = runnable;
        this.completer = completer;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                runnable.run();
                completer.set(null);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
