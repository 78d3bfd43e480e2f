/*
 * Hands the recorder's data to a callback on the thread running the task. Mode 0 sorts
 * versionRecords in place with sortComparator and passes that live list, null before start; any
 * other mode passes a reversed copy of eventRecords, latest appended first, or an empty list when
 * there is none.
 */
package com.prilaren.gautil.debug;

import com.prilaren.gautil.debug.bean.EventRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QueryTask implements Runnable {

    public final EventRecorder recorder;
    public final ResultCallback callback;
    public final int mode;

    public QueryTask(EventRecorder recorder, ResultCallback callback, int mode) {
        this.mode = mode;
        this.recorder = recorder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                if (recorder.versionRecords != null) {
                    Collections.sort(recorder.versionRecords, recorder.sortComparator);
                }
                if (callback != null) {
                    callback.onResult(recorder.versionRecords);
                }
                break;
            }
            default: {
                List<EventRecord> eventRecordsCopy = null;
                if (recorder.eventRecords != null) {
                    // The copy lets the callback keep or change the list without altering the
                    // recorder's order.
                    eventRecordsCopy = new ArrayList<>(recorder.eventRecords);
                    Collections.reverse(eventRecordsCopy);
                } else {
                    eventRecordsCopy = new ArrayList<>(1);
                }

                if (callback != null) {
                    callback.onResult(eventRecordsCopy);
                }
                break;
            }
        }
    }
}
