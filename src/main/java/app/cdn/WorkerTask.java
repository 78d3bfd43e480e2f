/*
 * A single Runnable with three behaviours chosen by mode, all acting on one CdnRetryManager. Mode
 * 0 is the background loop that feeds queued errors to handleError, mode 1 runs on the main looper
 * to replace the TickTimer, and any other value cancels the current timer. Mode 1 runs the cancel
 * behaviour inline first, so the previous timer stops before the new one starts.
 */
package app.cdn;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class WorkerTask implements Runnable
{
    public final int mode;
    public final CdnRetryManager manager;

    public WorkerTask(CdnRetryManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Worker loop: drains reported errors until the manager stops
                while (!this.manager.stopped) {
                    ErrorInfo errorInfo = null;
                    try {
                        synchronized (this.manager.queueLock) {
                            // take() blocks until an error is queued; an interrupt leaves
                            // errorInfo null, and the loop checks stopped and waits again.
                            errorInfo = this.manager.errorQueue.take();
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    // stopped is checked again after waking, so an error taken after the final
                    // switchOrReset is not handled.
                    if (this.manager.stopped) {
                        break;
                    }

                    if (errorInfo != null) {
                        CdnRetryManager.handleError(this.manager, errorInfo.exception, errorInfo.code, errorInfo.message);
                    }
                }

                int stopCode = CdnRetryManager.workerStopCode;
                Log.e("g6.h", "thread Stop...");
                break;
            }
            case 1: {
                if (this.manager.mainHandler == null) {
                    this.manager.mainHandler = new Handler(Looper.getMainLooper());
                }

                new WorkerTask(this.manager, 2).run();
                // The timer is created on the main thread, so its ticks run there as well.
                this.manager.timer = new TickTimer(this);
                this.manager.timer.start();
                break;
            }
            default: {
                // The null check makes a second cancel harmless, for example when switchOrReset
                // posts mode 2 after the timer is already gone.
                if (this.manager.timer != null) {
                    this.manager.timer.cancel();
                    this.manager.timer = null;
                }
            }
        }

    }
}
