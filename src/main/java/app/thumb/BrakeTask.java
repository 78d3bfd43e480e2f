/*
 * Runnable that, depending on mode, either asks the owning range's client to throw if cancelled or
 * calls the range's releaseAll.
 */
package app.thumb;

public final class BrakeTask implements Runnable {
    public final int mode;
    public final AlignThumbRange owner;

    public BrakeTask(AlignThumbRange range, int mode) {
        this.mode = mode;
        this.owner = range;
    }

    @Override
    public final void run() {
        // Only mode 0 does the cancellation check; every other mode value takes the release
        // branch.
        switch (mode) {
            case 0:
                this.owner.client.throwIfCancelled("brake while collecting thumb 1.");
                return;
            default:
                owner.releaseAll();
                return;
        }
    }
}
