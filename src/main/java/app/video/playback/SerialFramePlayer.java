package app.video.playback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.album.TaskRunnable;
import app.bitmappool.BitmapLruPool;
import app.bitmappool.BitmapRef;

import com.google.android.gms.internal.ads.f0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays the frames of a frame source. A "Serial Frames Decode" thread (TaskRunnable kind 0x16)
 * keeps refs filled with the pooled frames around position; draw shows the one at frameIndex.
 */
public final class SerialFramePlayer {
    public final String tag = "SerialFramePlayer";
    public final f0_2 frameSource;
    public final BitmapLruPool pool;
    public final List<BitmapRef> refs = new ArrayList<>();
    public final Object frameLock = new Object();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
    public volatile boolean stopped;
    public volatile int position;
    public volatile int frameIndex;
    public boolean abandoned;
    public boolean looping;
    public boolean clearOnStop;

    public SerialFramePlayer(f0_2 frameSource, BitmapLruPool pool) {
        this.frameSource = frameSource;
        this.pool = pool;
        executor.execute(new TaskRunnable(0x16, this, pool));
    }

    /**
     * A frame's pool key is its index as text.
     */
    public static int parseFrame(String key) {
        return Integer.parseInt(key);
    }

    /**
     * Returns the pooled frame, or null when there is no pool or the frame is not in it.
     */
    public BitmapRef loadRef(int frame) {
        if (pool == null) {
            return null;
        }
        return pool.tryGet(String.valueOf(frame));
    }

    public void draw(Canvas canvas) {
        int frame = frameIndex;
        position = frame;
        synchronized (refs) {
            refs.notifyAll();
            for (BitmapRef ref : refs) {
                if (parseFrame((String) ref.key) == frame) {
                    Bitmap bitmap = (Bitmap) ref.value;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                    }
                    break;
                }
            }
        }
    }

    public void release() {
        abandoned = true;
        stopped = true;
        synchronized (refs) {
            refs.notifyAll();
        }
        executor.shutdown();
    }
}
