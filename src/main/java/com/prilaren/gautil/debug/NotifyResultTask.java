/*
 * Reports to a caller after changing which version records have active events. Mode 0 deactivates
 * the events of every version record; any other mode activates the first version record's events
 * and submits its event list through the shared recorder. Both report true to a callback held
 * weakly, so a callback already collected is skipped.
 */
package com.prilaren.gautil.debug;

import com.prilaren.gautil.debug.bean.VersionRecord;

import java.lang.ref.WeakReference;

public final class NotifyResultTask implements Runnable {

    public final EventRecorder recorder;
    public final WeakReference callback;
    public final int mode;

    public NotifyResultTask(EventRecorder recorder, WeakReference callback, int mode) {
        this.mode = mode;
        this.recorder = recorder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                if (recorder.versionRecords != null) {
                    for (VersionRecord item : recorder.versionRecords) {
                        item.activeEvents(false);
                    }
                }
                if (callback != null && callback.get() != null) {
                    ((ResultCallback) callback.get()).onResult(true);
                }
                break;
            }
            default: {
                if (recorder.versionRecords != null && recorder.versionRecords.size() > 0
                        && recorder.versionRecords.get(0).eventList != null) {
                    recorder.versionRecords.get(0).activeEvents(true);
                    // submitEvents queues its work on the executor, so it runs after this task
                    // ends and only while the recorder is enabled.
                    RecorderHolder.recorder.submitEvents(recorder.versionRecords.get(0).eventList);
                }
                if (callback != null && callback.get() != null) {
                    ((ResultCallback) callback.get()).onResult(true);
                }
                break;
            }
        }
    }
}
