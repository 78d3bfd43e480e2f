/*
 * Keeps a grid of thumbnail slots for one ThumbClient, each alignGap wide from alignStart to
 * alignEnd, plus a time-ordered map of extracted frames, and fills them from the shared cache or a
 * ThumbExtractor. updateRangeAndGap is the entry point: it snaps the request to a
 * power-of-two-thousand gap, keeps the slots that still fit, releases the rest, then calls
 * doReuseExtract. doReuseExtract picks an extractor, runs key or accurate extraction, and hands
 * results to collectFromMap or collectThumbs, which retain bitmaps and post them through the
 * client's ThumbManager. Long steps call throwIfCancelled, so a cancel unwinds the whole chain
 * with ThumbException.
 */
package app.thumb;

import android.util.Log;

import androidx.collection.LruCache;
import androidx.core.util.Supplier;

import app.ads.AdLoaderHelper;
import app.album.TaskRunnable;
import app.bitmapcache.BitmapEntry;
import app.bitmapcache.BitmapStore;
import app.pool.ObjectPool;
import app.thumbnail.ThumbExtractor;

import com.google.android.gms.internal.measurement.m6_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class AlignThumbRange {

    public final ThumbClient client;

    // state
    public long alignStart;
    public long alignEnd;
    public long alignGap;
    /**
     * One Thumb per gap from alignStart in start order; once compacted and refilled, slot i starts
     * at alignStart + i * alignGap.
     */
    public final LinkedList<Thumb> alignThumbs;
    /**
     * Count of slots holding a bitmap; updateRangeAndGap reads size == count as a fully filled
     * grid and skips extraction.
     */
    public int alignThumbCnt;
    /**
     * Extracted frames keyed by time; releaseAll expects every value to hold a bitmap.
     */
    public final TreeMap<Long, Thumb> thumbMap;

    public final ThumbLoader keyOptions;
    public final FrameLoader extractOptions;

    /**
     * Set by collectThumbs and cleared in doReuseExtract when the media is no longer than one
     * thumb; when set, doReuseExtract collects existing slots instead of running a new key pass.
     */
    public boolean reusing;

    public AlignThumbRange(ThumbClient client) {
        this.client = client;
        alignStart = 0L;
        alignEnd = 0L;
        // TimeUnit.SECONDS.toMicros(1) / 1000 is 1000, which halves to 1 in 9 steps; the shift is
        // by count + 1, so the starting gap is 1000 * 1024 = 1,024,000.
        long gap = 1000L;
        long tmp = TimeUnit.SECONDS.toMicros(1L) / 1000L;
        if (tmp >= 1L) {
            int count = 0;
            while (tmp != 1L) {
                tmp >>= 1;
                count++;
            }
            gap = 1000L * (tmp << count + 1);
        }
        alignGap = gap;
        alignThumbs = new LinkedList<>();
        alignThumbCnt = 0;
        thumbMap = new TreeMap<>();
        keyOptions = new ThumbLoader(this);
        extractOptions = new FrameLoader(this);
    }

    /**
     * Gives back the retains taken in collectThumbs and collectFromMap when the pool refuses their
     * task.
     */
    public static void releaseThumbs(List<Thumb> thumbs) {
        for (Thumb thumb : thumbs) {
            BitmapEntry bitmap = thumb.bitmap;
            if (bitmap != null) {
                bitmap.release();
            }
        }
    }

    public final void postAlignTasks() {
        m6_2.a(null, new ValidityCheck(this, 0));
        m6_2.a(null, new ValidityCheck(this, 1));
        m6_2.a(null, new ValidityCheck(this, 2));
        m6_2.a(null, new ValidityCheck(this, 3));
        m6_2.a(null, new ValidityCheck(this, 4));
        m6_2.a(null, new ValidityCheck(this, 5));
    }

    /**
     * includeDuration reaches the extractor through keyOptions.loading; the cancel check after the
     * call turns a cancel during a long decode into ThumbException.
     */
    public final void extractKey(ThumbExtractor thumbExtractor, long rangeStart, long rangeEnd, long gap, boolean includeDuration) {
        System.currentTimeMillis();
        LinkedList<app.thumbnail.KeyFrame> list = new LinkedList<>();
        System.currentTimeMillis();

        keyOptions.loading = includeDuration;
        thumbExtractor.extractKeyFrames(list, rangeStart, rangeEnd, gap, keyOptions);

        client.throwIfCancelled("brake while extracting key thumb.");

        list.size();
    }

    public final void extractAccurate(ThumbExtractor thumbExtractor, ArrayList<Thumb> accurateThumbs) {
        System.currentTimeMillis();

        // No missing slots means nothing to decode, but postAlignTasks still runs.
        if (accurateThumbs.isEmpty()) {
            postAlignTasks();
            return;
        }

        // One continuous span runs from the first to the end of the last missing slot, filled
        // slots between them included; missing slots at 2000 and 6000 with gap 2000 give 2000 to
        // 8000, whose length 6000 is a multiple of the gap as required below.
        Thumb first = accurateThumbs.get(0);
        Thumb last = accurateThumbs.get(accurateThumbs.size() - 1);
        long continuousStart = first.startTime;
        long continuousEnd = last.startTime + last.endTime;
        if (!Boolean.valueOf((continuousEnd - continuousStart) % alignGap == 0).booleanValue()) throw new RuntimeException("");

        LinkedList<app.thumbnail.AccurateFrame> list = new LinkedList<>();
        System.currentTimeMillis();

        thumbExtractor.extractAccurate(list, continuousStart, continuousEnd, alignGap, extractOptions);

        postAlignTasks();

        client.throwIfCancelled("brake while extracting accurate thumb.");
    }

    public final void doReuseExtract(long rangeStart, long rangeEnd, long minGap, long thumbDuration, boolean forceFullyExtract) {
        System.currentTimeMillis();
        // 取第一个初始化成功的提取器
        ThumbExtractor thumbExtractor = null;
        // A supplier whose init fails is released before the next is tried; if get or init throws,
        // the current extractor is released and the throwable rethrown.
        try {
            for (Supplier<ThumbExtractor> supplier : client.extractorSuppliers) {
                thumbExtractor = supplier.get();
                if (thumbExtractor.init(client.thumbArea)) {
                    break;
                }
                thumbExtractor.release();
                thumbExtractor = null;
            }
        } catch (Throwable t) {
            if (thumbExtractor != null) {
                thumbExtractor.release();
            }
            throw t;
        }
        try {
            // With no usable extractor the method leaves through the finally, so the
            // postAlignTasks call at its end is skipped.
            if (thumbExtractor == null) {
                Log.e(client.tag, "doReuseExtractAndNotify: all thumbExtractor init failed.");
                return;
            }

            boolean extract = false;

            // 取出范围内的帧
            if (forceFullyExtract) {
                // A rebuilt grid gets a full key pass at minGap, and its frames are posted at
                // once.
                extractKey(thumbExtractor, rangeStart, rangeEnd, minGap, true);
                collectFromMap(rangeStart, rangeEnd, minGap);
                extract = true;
            }

            // The accurate path runs only when the media lasts longer than one thumb; otherwise
            // key frames alone cover the range.
            long duration = thumbExtractor.getDuration();
            // 是否需要手动解码
            if (thumbDuration < duration) {
                // 决定最终的提取方式
                if (!extract) {
                    // total is the average key spacing with the duration added to the span: keys
                    // at 0 and 5000 with duration 2000 give 7000 / 2 = 3500, which exceeds 2000
                    // and triggers a key pass at thumbDuration. An empty map gives Long.MAX_VALUE,
                    // so a pass always runs unless reusing.
                    long total;
                    if (thumbMap.isEmpty()) {
                        // 如果没有已提取的帧
                        total = Long.MAX_VALUE;
                    } else {
                        // 如果有已提取的帧
                        total = (long) ((thumbMap.lastKey() + duration - thumbMap.firstKey()) * 1.0 / thumbMap.size());
                    }

                    boolean reusing = this.reusing;
                    if (!reusing && total > duration) {
                        extractKey(thumbExtractor, rangeStart, rangeEnd, thumbDuration, false);
                        collectFromMap(rangeStart, rangeEnd, minGap);
                    } else if (reusing) {
                        collectThumbs(rangeStart, rangeEnd, minGap, false);
                    }
                }

                // Slots still empty after the cache lookup are decoded exactly, then every filled
                // slot is posted with supplementExists true.
                ArrayList<Thumb> accurateThumbs = getThumbsFromPool();
                extractAccurate(thumbExtractor, accurateThumbs);

                collectThumbs(rangeStart, rangeEnd, minGap, true);
            } else {
                // Writes the field, not the local above, so a later call sees reusing false.
                reusing = false;
                if (!forceFullyExtract) {
                    extractKey(thumbExtractor, rangeStart, rangeEnd, thumbDuration, false);
                    collectFromMap(rangeStart, rangeEnd, minGap);
                }
            }
        } finally {
            if (thumbExtractor != null) {
                thumbExtractor.release();
            }
        }

        postAlignTasks();
    }

    /**
     * Bitmaps are released before the lists are cleared, since cleared Thumbs could no longer be
     * released, then empty slots are laid out for the current grid.
     */
    public final void rebuildAlignThumbs() {
        System.currentTimeMillis();

        releaseAll();

        m6_2.a(null, new ValidityCheck(this, 6));

        LinkedList<Thumb> alignThumbs = this.alignThumbs;
        alignThumbs.clear();
        thumbMap.clear();

        // 计算总缩略图数量
        int size = alignEnd == alignStart ? 0 : (int) Math.ceil(1.0 * (alignEnd - alignStart / alignGap * alignGap) / alignGap);

        // 创建所有缩略图空间
        for (int i = 0; i < size; i++) {
            // alignStart is already a multiple of alignGap when updateRangeAndGap calls this, so
            // the count is the span over the gap rounded up: start 2000, end 8000, gap 2000 gives
            // slots at 2000, 4000 and 6000.
            alignThumbs.add(new Thumb(alignStart + i * alignGap, alignGap));
        }
    }

    /**
     * For each time at step gap, takes the first filled slot at or after it, so holes are bridged
     * by the next decoded thumb; the walk stops at the first time with no filled slot after it.
     * Each bitmap is retained and the retains pass to NotifyTask, or are released here if the post
     * fails.
     */
    public final void collectThumbs(long rangeStart, long rangeEnd, long gap, boolean supplementExists) {
        reusing = true;

        System.currentTimeMillis();

        if (rangeEnd <= rangeStart || alignThumbCnt == 0) {
            Log.e(client.tag, "s:" + rangeStart + " e:" + rangeEnd + " alignThumbCnt->" + alignThumbCnt);
            return;
        }

        ArrayList<Thumb> collectThumbs = new ArrayList<>();

        long end = ThumbClient.alignUp(rangeEnd, gap);
        Thumb next;
        // The next time lies past the end of the slot just taken, so the same slot is never
        // collected twice in a row.
        for (long curTime = rangeStart / gap * gap; curTime < end; curTime = Math.max(curTime + gap, next.startTime + next.endTime)) {
            next = null;
            if (curTime >= alignEnd) {

            } else {
                LinkedList<Thumb> thumbs = alignThumbs;
                int size = thumbs.size();
                long start1 = alignStart;
                long startTime = curTime < start1 ? start1 : curTime;
                // Rounding up skips a slot that began before the time: 2500 with alignStart 0 and
                // alignGap 2000 rounds to 4000, index 2.
                int index = (int) ((ThumbClient.alignUp(startTime, alignGap) - start1) / alignGap);
                if (index >= size) {

                } else {
                    Thumb t = thumbs.get(index);
                    while (true) {
                        if (t.hasBitmap()) {
                            next = t;
                            break;
                        }

                        // 可能需要很长的循环次数，需要尽早退出
                        client.throwIfCancelled("brake while collecting thumb 1.");

                        ++index;
                        if (index >= size) break;
                        t = thumbs.get(index);
                    }
                }
            }

            if (next == null) break;
            collectThumbs.add(next);
        }

        m6_2.a(null, new SortedCheck(this, collectThumbs));

        for (Thumb thumb : collectThumbs) {
            thumb.bitmap.retain();
        }

        if (!client.pool.post(new NotifyTask(this, supplementExists, collectThumbs))) {
            releaseThumbs(collectThumbs);
        }
    }

    /**
     * Takes the ceiling entry for each time at step gap; once none is left, the last entry at or
     * before the time is added and the walk ends, so the range's tail is still covered. Moving
     * past realTime stops one entry being taken twice in a row. An empty map still posts an empty
     * list.
     */
    public final void collectFromMap(long rangeStart, long rangeEnd, long gap) {
        ArrayList<Thumb> collectThumbs = new ArrayList<>();
        TreeMap<Long, Thumb> thumbMap = this.thumbMap;
        if (!thumbMap.isEmpty()) {
            for (long curTime = rangeStart / gap * gap; curTime < rangeEnd; ) {
                Thumb thumb;
                Map.Entry<Long, Thumb> ceil = thumbMap.ceilingEntry(curTime);
                if (ceil == null) {
                    Map.Entry<Long, Thumb> floor = thumbMap.floorEntry(curTime);
                    if (floor == null) {
                        // Unreachable while the map is non-empty, since a missing ceiling means
                        // every key is below curTime.
                        throw new IllegalStateException("should not reach here!");
                    }
                    collectThumbs.add(floor.getValue());
                    break;
                }

                thumb = ceil.getValue();
                collectThumbs.add(thumb);
                curTime = Math.max(curTime + gap, thumb.realTime + 1);
            }
        }

        for (Thumb thumb : collectThumbs) {
            thumb.bitmap.retain();
        }

        if (!client.pool.post(new TaskRunnable(25, this, collectThumbs))) {
            releaseThumbs(collectThumbs);
        }
    }

    /**
     * Fills empty slots from the shared cache and returns those still empty, in slot order, for
     * extractAccurate; a hit sets bitmap and realTime and raises alignThumbCnt.
     */
    public final ArrayList<Thumb> getThumbsFromPool() {
        System.currentTimeMillis();

        ThumbManager manager = client.pool;
        AdLoaderHelper cacheKeys = manager.cacheKeys;
        BitmapStore bitmapStore = manager.thumbCache;

        ArrayList<Thumb> extractThumbs = new ArrayList<>();

        for (Thumb thumb : alignThumbs) {
            if (!thumb.hasBitmap()) {
                Object path = client.path;
                long time = thumb.startTime;

                long realTime;
                // The pooled lookup key and the LRU map are shared through cacheKeys, so the
                // acquire, fill, get and release run under its monitor.
                synchronized (cacheKeys) {
                    ThumbKey fastKey = (ThumbKey) ((ObjectPool) cacheKeys.secondaryHandle).acquire();
                    fastKey.key = path;
                    fastKey.position = time;
                    TimeKey e = (TimeKey) ((LruCache) cacheKeys.primaryHandle).get(fastKey);
                    ((ObjectPool) cacheKeys.secondaryHandle).release(fastKey);
                    if (e == null) {
                        // Long.MIN_VALUE marks a cache miss; otherwise the mapped position is the
                        // frame time used to find the bitmap.
                        realTime = Long.MIN_VALUE;
                    } else {
                        realTime = e.position;
                    }
                }

                if (realTime != Long.MIN_VALUE) {
                    BitmapEntry e = bitmapStore.find(client.thumbArea, realTime, client.path);
                    if (e != null) {
                        Object value = e.weight;
                        if (value instanceof Float) {
                            ((Float) value).floatValue();
                        }
                        thumb.bitmap = e;
                        thumb.realTime = realTime;
                        ++alignThumbCnt;
                        continue;
                    }
                }

                extractThumbs.add(thumb);
            }

            client.throwIfCancelled("brake while get thumb from pool.");
        }

        return extractThumbs;
    }

    /**
     * Leaves the slots themselves in alignThumbs; rebuildAlignThumbs clears them afterwards.
     */
    public final synchronized void releaseAll() {
        // 释放alignThumbs
        LinkedList<Thumb> alignThumbs = this.alignThumbs;
        for (Thumb thumb : alignThumbs) {
            if (thumb.hasBitmap()) {
                thumb.bitmap.release();
            }
        }
        alignThumbCnt = 0;
        // 释放thumbMap
        TreeMap<Long, Thumb> thumbMap = this.thumbMap;
        for (Map.Entry<Long, Thumb> entry : thumbMap.entrySet()) {
            entry.getValue().bitmap.release();
        }
        thumbMap.clear();
    }

    /**
     * A negative start, an end before the start, or a non-positive minGap or thumbDuration throws
     * IllegalArgumentException.
     */
    public final void updateRangeAndGap(long rangeStart, long rangeEnd, long minGap, long thumbDuration) {
        synchronized (this) {
            if (rangeStart < 0 || rangeEnd < rangeStart || minGap <= 0 || thumbDuration <= 0) {
                throw new IllegalArgumentException(rangeStart + " " + rangeEnd + " " + minGap + " " + thumbDuration);
            }
            System.currentTimeMillis();
            // gap取不超过thumbDuration的最大的2的幂次毫秒
            long gap = 1000;
            // thumbDuration 3500 gives tmp 3, one halving and a gap of 2000; anything under 1000
            // keeps the 1000 default.
            long tmp = thumbDuration / 1000;
            if (tmp >= 1) {
                int count = 0;
                while (tmp != 1) {
                    tmp = tmp >> 1;
                    ++count;
                }
                gap = 1000 * (tmp << count);
            }
            // Start rounds down and end up, so the grid covers the request: 2500 to 7100 with gap
            // 2000 becomes 2000 to 8000.
            long start = rangeStart / gap * gap;
            long end = ThumbClient.alignUp(rangeEnd, gap);

            long alignedStart = start;
            long alignedEnd = end;
            long alignedGap = gap;

            // Same grid with every slot filled needs no extraction; the held thumbs are just
            // posted again.
            if (alignStart == alignedStart
                    && alignEnd == alignedEnd
                    && alignGap == alignedGap
                    && alignThumbs.size() == alignThumbCnt) {
                postAlignTasks();
                collectThumbs(rangeStart, rangeEnd, minGap, true);
                return;
            }

            long oldStart = alignStart;
            long oldEnd = alignEnd;
            long oldGap = alignGap;

            alignThumbs.size();

            // 判断是否有重叠区域
            boolean overlap = alignedStart < oldEnd && alignedEnd > oldStart;

            // Disjoint ranges share no slot, so everything is released and the new grid is fully
            // extracted.
            if (!overlap) {
                alignStart = alignedStart;
                alignEnd = alignedEnd;
                alignGap = alignedGap;
                rebuildAlignThumbs();
                doReuseExtract(rangeStart, rangeEnd, minGap, thumbDuration, true);
                return;
            }

            // Frames outside the new aligned range, ends included, are released and dropped.
            Iterator<Map.Entry<Long, Thumb>> iterator = thumbMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Long, Thumb> entry = iterator.next();
                Thumb thumb = entry.getValue();

                if (thumb.realTime < alignedStart || thumb.realTime > alignedEnd) {
                    thumb.bitmap.release();
                    iterator.remove();
                }
            }

            // 左右裁剪
            // 如果头部有交集
            if (oldStart < alignedStart) {
                // 收集所有两个gap交集内的缩略图
                m6_2.a(null, new AlignmentCheck(alignedStart, oldStart, oldGap, alignedGap, 0));
                // The fields still hold the old grid, so the index is (curTime - oldStart) /
                // oldGap; slots become null rather than being removed so later indices stay valid
                // until the compaction below.
                for (long curTime = oldStart; curTime < alignedStart; curTime += oldGap) {
                    long startTime = curTime / alignGap * alignGap; // 获取gap所处的上一个边界
                    LinkedList<Thumb> thumbs = alignThumbs;
                    int index = (int) ((startTime - alignStart) / alignGap);
                    Thumb thumb = thumbs.set(index, null);
                    if (thumb.hasBitmap()) {
                        thumb.bitmap.release();
                        --alignThumbCnt;
                    }
                }
            }

            // 如果尾部有交集
            if (alignedEnd < oldEnd) {
                m6_2.a(null, new AlignmentCheck(oldEnd, alignedEnd, oldGap, alignedGap, 1));
                for (long curTime = oldEnd - oldGap; curTime >= alignedEnd; curTime -= oldGap) {
                    long startTime = curTime / alignGap * alignGap; // 获取gap所处的上一个边界
                    int index = (int) ((startTime - alignStart) / alignGap);
                    BitmapEntry bitmap = alignThumbs.set(index, null).bitmap;
                    if (bitmap != null) {
                        bitmap.release();
                        --alignThumbCnt;
                    }
                }
            }

            // 中间存在gap的变更，移除不属于新gap的缩略图
            if (oldGap != alignedGap) {
                // Kept slots must lie on the new grid: with old gap 1000 and new gap 2000, a slot
                // at 3000 is dropped and one at 4000 kept.
                for (int i = 0, size = alignThumbs.size(); i < size; i++) {
                    Thumb thumb = alignThumbs.get(i);
                    if (thumb == null) continue;
                    if (thumb.startTime % alignedGap != 0) {
                        alignThumbs.set(i, null);
                        if (thumb.hasBitmap()) {
                            thumb.bitmap.release();
                            --alignThumbCnt;
                        }
                    }
                }
            }

            // 整理alignThumbs以便下面使用
            Iterator<Thumb> i = alignThumbs.iterator();
            while (i.hasNext()) {
                Thumb thumb = i.next();
                if (thumb == null) {
                    i.remove();
                }
            }

            if (alignThumbs.isEmpty()) {
                alignStart = alignedStart;
                alignEnd = alignedEnd;
                alignGap = alignedGap;
                rebuildAlignThumbs();
                doReuseExtract(rangeStart, rangeEnd, minGap, thumbDuration, true);
                return;
            }

            // Empty slots are inserted before each survivor until the cursor reaches its start,
            // each survivor takes the new width, and slots after the last one are appended; with
            // range 0 to 8000, gap 2000 and a survivor at 4000, slots 0 and 2000 go before it and
            // 6000 after. Survivors lie on the new grid thanks to the steps above.
            Thumb exist = alignThumbs.get(0);
            long alignCursor = alignedStart;
            int index = 0;
            // 前后扩大时，同样也需要插入缺失的空间
            while (alignCursor < alignedEnd) {
                while (alignCursor < exist.startTime) {
                    alignThumbs.add(index, new Thumb(alignCursor, alignedGap));
                    alignCursor += alignedGap;
                    index++;
                }

                exist.endTime = alignedGap;
                alignCursor += alignedGap;
                index++;
                if (index < alignThumbs.size()) {
                    exist = alignThumbs.get(index);
                    continue;
                }
                // 中间所有的空隙都填补完后后面有扩大的空间需要填补
                for (; alignCursor < alignedEnd; alignCursor += alignedGap) {
                    alignThumbs.add(alignThumbs.size(), new Thumb(alignCursor, alignedGap));
                }
                break;
            }

            // Fields change only now because the trimming loops above index by the old grid.
            alignStart = alignedStart;
            alignEnd = alignedEnd;
            alignGap = alignedGap;

            // Not forced, so filled slots are reused and only missing ones decoded.
            doReuseExtract(rangeStart, rangeEnd, minGap, thumbDuration, false);
            return;
        }
    }

    @Override
    public final String toString() {
        return "AlignThumbRange{"
                + "alignStart=" + alignStart
                + ", alignEnd=" + alignEnd
                + ", alignGap=" + alignGap
                + ", alignThumbs=" + alignThumbs
                + ", alignThumbCnt=" + alignThumbCnt
                + '}';
    }
}
