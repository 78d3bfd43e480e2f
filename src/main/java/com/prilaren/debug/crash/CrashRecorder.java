/*
 * Process-wide store of crash records, kept as a JSON list in debug_crash_record.json under the
 * app files directory. The lazily created singleton loads the list once, in its constructor. Log
 * requests run on a one-thread executor, so queued tasks run one at a time in submission order.
 * saveRecords serializes the list while holding the instance lock.
 */
package com.prilaren.debug.crash;

import com.airbnb.lottie.f0_2;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.debug.crash.bean.CrashLog;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.JsonUtil;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import workmanager.ipc.RecordTask;

public final class CrashRecorder {
    public static CrashRecorder instance;

    public final List records;

    public final f0_2 saveTask = new f0_2(this, 1);

    public final ExecutorService executor = Executors.newFixedThreadPool(1);

    public static synchronized CrashRecorder getInstance() {
        if (instance == null) {
            instance = new CrashRecorder();
        }
        return instance;
    }

    public CrashRecorder() {
        List records = new LinkedList<>();
        // A missing file and any read or parse failure both leave an empty list, so construction
        // never fails on bad stored data.
        try {
            File file = new File(AppMathUtils.getContext().getFilesDir(), "debug_crash_record.json");
            if (file.exists()) {
                String recordsJson = t0_2.y(file.getPath());
                records = (List) JsonUtil.fromJsonWithReference(recordsJson, new TypeReference<LinkedList<CrashLog>>() {
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            records = new LinkedList<>();
        }
        this.records = records;
    }

    public synchronized void requestLogs(RecordCallback callback, boolean isResolved, boolean canCopy) {
        executor.execute(new RecordTask(this, isResolved, canCopy, callback));
    }

    /**
     * Returns true without writing when records is null, and false if any exception is thrown.
     * Otherwise it returns what t0_2.G gives for the JSON text and the file path.
     */
    public static boolean saveRecords(CrashRecorder instance) {
        try {
            synchronized (instance) {
                if (instance.records != null) {
                    File file = new File(AppMathUtils.getContext().getFilesDir(), "debug_crash_record.json");
                    return t0_2.G(JsonUtil.toJson(instance.records), file.getPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
