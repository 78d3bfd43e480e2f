/*
 * Wraps a stored throwable in a RuntimeException and throws it on whichever thread runs this task;
 * mode only picks a branch, and every branch throws in the same way.
 */
package app.render;

public final class RethrowTask implements Runnable {
    public final int mode;
    public final Throwable cause;

    public RethrowTask(Throwable th, int i) {
        this.mode = i;
        this.cause = th;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                throw new RuntimeException(this.cause);
            case 1:
                throw new RuntimeException(this.cause);
            case 2:
                throw new RuntimeException(this.cause);
            default:
                throw new RuntimeException(this.cause);
        }
    }
}
