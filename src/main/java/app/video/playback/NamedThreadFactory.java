/*
 * Creates threads whose name depends on the kind fixed at construction. Kind 0 gives "Serial
 * Frames Decode", 1 to 5 the "Export" threads, 7 and 8 the "Pre" threads, and 9 and 10 the
 * thumbnail threads. Kind 6 and any other value both give "VideoKeyFrameTimesManag". Only those
 * last two cases install an uncaught-exception handler, a CrashHandler built with 0 and with 1
 * respectively. Threads of every other kind keep the default exception handling, and none is
 * marked daemon or given a priority here.
 */
package app.video.playback;

import app.render.CrashHandler;
import app.render.VideoSyncCache;
import app.thumb.ThumbManager;
import app.thumbnail.KeyTimeCache;
import playback.PreviewController;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Set once per factory, so every thread it makes gets the same name; values outside 0 to 10
     * fall to the default case.
     */
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        switch (this.kind) {
            case 0:
                thread = new Thread(runnable);
                thread.setName("Serial Frames Decode");
                return thread;
            case 1:
                thread = new Thread(runnable);
                thread.setName("Export Event");
                return thread;
            case 2:
                thread = new Thread(runnable);
                thread.setName("Export Render");
                return thread;
            case 3:
                thread = new Thread(runnable);
                thread.setName("Export VEnc");
                return thread;
            case 4:
                thread = new Thread(runnable);
                thread.setName("Export AEnc");
                return thread;
            case 5:
                thread = new Thread(runnable);
                thread.setName("Export Mux");
                return thread;
            case 6:
                // Reading this non-constant static field initializes VideoSyncCache before the
                // thread is created, if it was not initialized already.
                VideoSyncCache videoSyncCache = VideoSyncCache.instance;
                thread = new Thread(runnable);
                thread.setName("VideoKeyFrameTimesManag");
                thread.setUncaughtExceptionHandler(new CrashHandler(0));
                return thread;
            case 7:
                int i = PreviewController.ZERO;
                thread = new Thread(runnable);
                thread.setName("Pre Event");
                return thread;
            case 8:
                int i2 = PreviewController.ZERO;
                thread = new Thread(runnable);
                thread.setName("Pre Audio");
                return thread;
            case 9:
                int i3 = ThumbManager.INIT_KIND;
                thread = new Thread(runnable);
                thread.setName("ThumbTask");
                return thread;
            case 10:
                int i4 = ThumbManager.INIT_KIND;
                thread = new Thread(runnable);
                thread.setName("releaseThumbManager");
                return thread;
            default:
                // Reading this non-constant static field initializes KeyTimeCache before the
                // thread is created, if it was not initialized already.
                KeyTimeCache keyTimeCache = KeyTimeCache.INSTANCE;
                thread = new Thread(runnable);
                thread.setName("VideoKeyFrameTimesManag");
                thread.setUncaughtExceptionHandler(new CrashHandler(1));
                return thread;
        }
    }
}
