/*
 * Records debug analytics events in memory and persists them as two JSON files in the app's files
 * directory, one of per-version event lists and one of timestamped event records. start loads both
 * files and opens a single-thread executor; record, recordEvent and submitEvents do nothing before
 * it, and list changes run as tasks on that executor, one at a time in submission order.
 * broadcastDisplay forwards recorded events to a floating window by broadcast when that window is
 * enabled.
 */
package com.prilaren.gautil.debug;

import android.content.Intent;

import com.airbnb.lottie.f0_2;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.gautil.debug.bean.EventRecord;
import com.prilaren.gautil.debug.bean.VersionEvent;
import com.prilaren.gautil.debug.bean.VersionRecord;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.JsonUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.work2.ActionTask;

public final class EventRecorder {

    public static final int SENTINEL;

    public volatile boolean started = false;
    /**
     * Set only by start; gates the three submitting methods.
     */
    public volatile boolean enabled = false;
    public volatile boolean floatingWindowEnabled = false;

    public final f0_2 sortComparator = new f0_2(this, 3);

    public List<VersionRecord> versionRecords;

    /**
     * Events registered per version; RecordEventTask records an event in this list every time and
     * any other event only once.
     */
    public LinkedList<VersionEvent> events;

    // Returns true if the event was seen before; otherwise marks it as seen
    public static boolean checkAndMarkSeen(EventRecorder recorder, String event) {
        // Locks the same monitor as the synchronized methods and RecordEventTask's scan of events.
        // Before start seenKeys is null, so every event reads as unseen. Keys are event names
        // only, so "open" seen under one version counts as seen under any other.
        synchronized (recorder) {
            if (recorder.seenKeys != null) {
                if (recorder.seenKeys.get(event) == null) {
                    recorder.seenKeys.put(event, true);
                    return false;
                }

                return true;
            }
        }
        return false;
    }
    public List<EventRecord> eventRecords;
    public LinkedHashMap<String, Boolean> seenKeys;

    /**
     * Shared by both RecordEventTask modes to flush at most once per ten seconds.
     */
    public long lastFlushTime;

    public ExecutorService executor;

    /**
     * Started once by the app's start: loads the saved records and opens the executor the tasks
     * run on.
     */
    public final synchronized void start() {
        events = new LinkedList<>();
        seenKeys = new LinkedHashMap<>();
        eventRecords = loadEventRecords();
        versionRecords = loadVersionRecords();
        executor = Executors.newSingleThreadExecutor();
        enabled = true;
    }

    /**
     * Records an event the app logs, in its version's record and, when registered or new, in the
     * event records. The app logs events without a version, so they go under "old_version".
     */
    public final synchronized void record(String event) {
        if (event != null && enabled) {
            // The version-record task is queued before the event-record task, so it always runs
            // first.
            executor.execute(new RecordEventTask(this, "old_version", event, 1));
            executor.execute(new RecordEventTask(this, "old_version", event, 0));
        }
    }

    public final synchronized void recordEvent(VersionEvent event) {
        if (event != null && enabled) {
            executor.execute(new EventUpdateTask(this, event, 0));
        }
    }

    public final synchronized void submitEvents(List events) {
        if (events != null && enabled) {
            executor.execute(new ActionTask(this, events, 14));
        }
    }

    public final void flush() {
        if (executor != null) {
            executor.execute(new FlushTask(this, 0));
        }
    }

    public final List loadEventRecords() {
        try {
            // A missing file yields an empty list, and so does any exception while loading; the
            // next flush then writes the in-memory list over the file.
            File file = new File(AppMathUtils.getContext().getFilesDir(), "debug_event_record.json");
            if (file.exists()) {
                return (List) JsonUtil.fromJsonWithReference(t0_2.y(file.getPath()),
                        new TypeReference<LinkedList<EventRecord>>() {});
            }
            return new LinkedList();
        } catch (Exception e) {
            e.printStackTrace();
            return new LinkedList();
        }
    }

    public final List loadVersionRecords() {
        try {
            File file = new File(AppMathUtils.getContext().getFilesDir(), "debug_version_record.json");
            if (file.exists()) {
                return (List) JsonUtil.fromJsonWithReference(t0_2.y(file.getPath()),
                        new TypeReference<LinkedList<VersionRecord>>() {});
            }
            return new LinkedList<>();

        } catch (Exception e) {
            e.printStackTrace();
            return new LinkedList<>();
        }
    }

    public final void broadcastDisplay(String event) {
        if (!floatingWindowEnabled) return;

        AppMathUtils.getContext();
        Intent intent = new Intent();
        // Receivers match this action and read the event from the "display" extra; FlushTask sends
        // an empty string after clearing records.
        intent.setAction("action_float_service_op");
        intent.putExtra("display", event);
        AppMathUtils.getContext().sendBroadcast(intent);
    }

    static {
        SENTINEL = 0;
    }
}
