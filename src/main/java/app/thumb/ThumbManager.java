/*
 * Holds the state shared by thumb clients: the key cache and bitmap store read by
 * getThumbsFromPool, the client list, and the handler on which results are delivered. post wraps
 * each task and counts it in runningCount under lock before handing it to the handler.
 */
package app.thumb;

import android.os.Handler;
import android.os.Looper;

import app.ads.AdLoaderHelper;
import app.album.TaskRunnable;
import app.bitmapcache.BitmapStore;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class ThumbManager {

    public final LinkedList<Runnable> workQueue;
    {
        workQueue = new LinkedList<>();
    }

    public final AdLoaderHelper cacheKeys;
    {
        cacheKeys = new AdLoaderHelper(0);
    }

    public BitmapStore thumbCache;

    // Clients served by this manager; EditVM drops them when swapping or releasing.
    public final LinkedList<ThumbClient> clients = new LinkedList<>();

    public int threshold;

    public Handler handler;

    public int pendingCount;

    public final int[] lock;
    public int runningCount;
    {
        lock = new int[0];
        runningCount = 0;
    }

    public Looper looper;

    public ExtractorFactory factory;

    public static final int INIT_KIND;

    public static final long TIMEOUT_MILLIS;

    static {
        INIT_KIND = 0;
        TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    }

    public final boolean post(Runnable task) {
        // Without a looper nothing is posted and false is returned, so callers release the bitmaps
        // they retained for the task.
        if (!(looper != null)) {
            return false;
        }
        synchronized (this.lock) {
            this.runningCount++;
        }
        // If the handler refuses, the count is undone and threads waiting on lock are woken, since
        // the task will never run.
        if (!this.handler.post(new TaskRunnable(28, this, task))) {
            synchronized (this.lock) {
                this.runningCount--;
                this.lock.notifyAll();
                return false;
            }
        }
        return true;
    }
}
