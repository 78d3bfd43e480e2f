/*
 * Saves one occurrence of an event, as a task on the recorder's executor. Mode 0 appends a
 * timestamped EventRecord and shows it on the floating window; any other mode adds the event to
 * the VersionRecord for its version, creating one when none matches. Both modes may flush,
 * throttled through the recorder's shared lastFlushTime.
 */
package com.prilaren.gautil.debug;

import android.text.TextUtils;
import android.util.Log;

import com.prilaren.gautil.debug.bean.EventRecord;
import com.prilaren.gautil.debug.bean.VersionEvent;
import com.prilaren.gautil.debug.bean.VersionRecord;

public final class RecordEventTask implements Runnable {

    public final EventRecorder recorder;
    public final String version;
    public final String event;
    public final int mode;

    public RecordEventTask(EventRecorder recorder, String version, String event, int mode) {
        this.mode = mode;
        this.recorder = recorder;
        this.version = version;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                boolean eventExits = false;
                // Scanned under the recorder's lock, the monitor checkAndMarkSeen and the
                // recorder's synchronized methods also use.
                synchronized (recorder) {
                    for (VersionEvent item : recorder.events) {
                        if (version.equals(item.version) && event.equals(item.event)) {
                            eventExits = true;
                            break;
                        }
                    }
                }

                // Events not registered for a version are only recorded the first time they occur
                if (!eventExits && EventRecorder.checkAndMarkSeen(recorder, event)) {
                    return;
                }

                EventRecord record = new EventRecord();
                record.event = event;
                record.version = version;
                record.recordTime = System.currentTimeMillis();
                recorder.eventRecords.add(record);
                recorder.broadcastDisplay(event);

                long currentTimeMillis = System.currentTimeMillis();
                // lastFlushTime starts at 0, so the first record flushes; a record within 10,000
                // ms of the last flush waits for a later flush. Since record queues the version
                // task first, its flush sets the time and the event task right after does not
                // flush.
                if (currentTimeMillis - recorder.lastFlushTime > 10 * 1000) {
                    recorder.lastFlushTime = currentTimeMillis;
                    recorder.flush();
                }

                Log.e("g", "run: event record --> " + event + " " + version);
                break;
            }
            default: {
                boolean flag = false;
                for (VersionRecord record : recorder.versionRecords) {
                    // Versions match by exact string, empty versions are skipped, and only the
                    // first match gets the event.
                    if (!TextUtils.isEmpty(record.version) && record.version.equals(version)) {
                        flag = true;
                        record.addEvent(event);
                        break;
                    }
                }

                if (!flag) {
                    VersionRecord record = new VersionRecord();
                    record.version = version;
                    record.addEvent(event);
                    recorder.versionRecords.add(record);
                }

                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - recorder.lastFlushTime > 10 * 1000) {
                    recorder.lastFlushTime = currentTimeMillis;
                    recorder.flush();
                }

                Log.e("g", "run: version record --> " + event + " " + version);
                break;
            }
        }
    }
}
