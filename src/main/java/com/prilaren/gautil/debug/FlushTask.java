/*
 * Writes the recorder's lists to disk or clears its event records, as a task on the recorder's
 * executor. Mode 0 writes versionRecords and eventRecords as JSON to separate files in separate
 * try blocks, so one failing still lets the other be written, and logs each outcome. Any other
 * mode empties the event records, queues a mode-0 flush and clears the floating window's display.
 */
package com.prilaren.gautil.debug;

import android.util.Log;

import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.JsonUtil;

import java.io.File;

public final class FlushTask implements Runnable {

    public final EventRecorder recorder;
    public final int mode;

    public FlushTask(EventRecorder recorder, int mode) {
        this.mode = mode;
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                boolean versionRecordFlushFlag = false;
                try {
                    if (recorder.versionRecords != null) {
                        String json = JsonUtil.toJson(recorder.versionRecords);
                        File file = new File(AppMathUtils.getContext().getFilesDir(), "debug_version_record.json");
                        t0_2.G(json, file.getPath());
                    }

                    // Also true when the list is null and nothing was written; the flag only
                    // reports that no exception was thrown.
                    versionRecordFlushFlag = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("g", "run: flush version record --> " + versionRecordFlushFlag);

                boolean eventRecordFlushFlag = false;
                try {
                    if (recorder.eventRecords != null) {
                        String json = JsonUtil.toJson(recorder.eventRecords);
                        File file = new File(AppMathUtils.getContext().getFilesDir(), "debug_event_record.json");
                        t0_2.G(json, file.getPath());
                    }

                    eventRecordFlushFlag = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("g", "run: flush event record --> " + eventRecordFlushFlag);

                break;
            }
            default: {
                recorder.eventRecords.clear();
                // Queues the write instead of doing it here; the single-thread executor runs it
                // after this task, so the cleared list is what gets saved.
                recorder.flush();
                recorder.broadcastDisplay("");
                break;
            }
        }
    }
}
