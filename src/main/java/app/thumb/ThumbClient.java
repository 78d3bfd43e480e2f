/*
 * Ties one video path and thumb area to its AlignThumbRange, the ThumbManager that receives
 * results, and the ordered extractor suppliers that doReuseExtract tries in turn. Cancellation is
 * cooperative: cancelRequested and running are read and written under lock, and throwIfCancelled
 * turns a request into ThumbException at the checkpoints in the extraction code.
 */
package app.thumb;

import android.os.Looper;

import androidx.core.util.Supplier;

import app.thumbnail.ThumbExtractor;

import com.google.android.material.bottomsheet.a_2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

/**
 * 一个代理客户端，跟加载的视频相关联
 */
public final class ThumbClient {

    public static int instanceCount;

    /**
     * Each instance takes the next number from the static counter, which also names its log tag
     * and task thread.
     */
    public final int serial = instanceCount++;
    public final String tag = "ThumbClient " + serial;

    public final ThumbManager pool;

    public final List<Supplier<ThumbExtractor>> extractorSuppliers;

    public final Object path;
    public final int thumbArea;

    public final AlignThumbRange alignThumbRange;

    // 当前关联客户端的任务。
    public Future task;

    public a_2 listener;

    public boolean abandoned;

    // locks
    public final int[] lock = {};
    // guarded by lock
    public boolean cancelRequested;
    public boolean running;
    // locks

    // 用于标记最新请求区间和间隔
    public final RangeAndGap rangeAndGap = new RangeAndGap();

    public ThumbClient(
            ThumbManager pool,
            String path,
            List<Supplier<ThumbExtractor>> thumbExtractors,
            int thumbArea) {
        this.pool = pool;
        this.path = path;
        this.extractorSuppliers = thumbExtractors;
        this.thumbArea = thumbArea;

        this.alignThumbRange = new AlignThumbRange(this);
    }

    /**
     * Rounds up to a multiple of base: 2500 with base 2000 gives 4000, while 2000 stays 2000.
     */
    public static long alignUp(long num, long base) {
        return num % base != 0 ?
                ((num + base) / base) * base :
                num;
    }

    /**
     * Cancels with interrupt true, which in ThumbTaskFuture raises cancelRequested if the task is
     * running, then drops the reference.
     */
    public final void cancelTask() {
        Looper.myLooper();
        if (task != null) {
            Future task1 = task;
            task1.cancel(true);
            task = null;
        }
    }

    public final void checkNotAbandoned() {
        if (abandoned) {
            throw new IllegalStateException(tag + " has been abandoned.");
        }
        Looper.myLooper();
    }

    public final void throwIfCancelled(String msg) {
        synchronized (lock) {
            if (cancelRequested) {
                throw new ThumbException(msg);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Equality covers path, thumbArea and rangeAndGap only, so two clients for the same video
        // and range compare equal whatever their serial.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThumbClient that = (ThumbClient) o;
        return thumbArea == that.thumbArea && Objects.equals(path, that.path) && Objects.equals(rangeAndGap, that.rangeAndGap);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{path, thumbArea, rangeAndGap});
    }

    @Override
    public final String toString() {
        return "ThumbClient" + "{"
                + "path='" + path + '\''
                + ", thumbArea=" + thumbArea
                + ", rangeAndGap=" + rangeAndGap
                + '}';
    }
}
