package android.support.v4.media;

import com.prilaren.debug.crash.CrashRecorder;
import com.prilaren.debug.crash.bean.AnrLog;
import com.prilaren.debug.crash.bean.CrashLog;
import com.prilaren.debug.crash.bean.ExceptionLog;
import com.prilaren.gautil.debug.EventRecorder;
import com.prilaren.gautil.debug.ResultCallback;
import com.prilaren.gautil.debug.bean.VersionEvent;
import com.prilaren.gautil.debug.bean.VersionRecord;

import java.util.LinkedList;
import java.util.List;

/**
 * Debug record work run on a recorder's executor, chosen by type: 23 records a crash (a, the
 * Throwable), 24 an ANR (a, the activity name; b, the main thread's stack), 26 looks up the
 * events whose name holds the keyword a and hands the matching versions to the callback b; 10
 * runs the consent stored-info action owner ("write" or "clear") with values a on each store of b.
 */
public final class i_2 implements Runnable {
    public final Object owner;
    public final int type;
    public final Object a;
    public final Object b;

    public i_2(Object owner, int type, Object a, Object b) {
        this.owner = owner;
        this.type = type;
        this.a = a;
        this.b = b;
    }

    public i_2(Object owner, Object a, Object b, int type) {
        this(owner, type, a, b);
    }

    @Override
    public final void run() {
        switch (type) {
            case 10:
                for (com.google.android.gms.internal.consent_sdk.f0_2 store : (com.google.android.gms.internal.consent_sdk.f0_2[]) b) {
                    store.apply((String) owner, a);
                }
                break;
            case 23: {
                Throwable e = (Throwable) a;
                CrashLog log = new CrashLog();
                log.type = CrashLog.CRASH;
                log.exception = new ExceptionLog(e.getClass().getName(), e.getMessage(), e.getStackTrace());
                record((CrashRecorder) owner, log);
                break;
            }
            case 24: {
                CrashLog log = new CrashLog();
                log.type = CrashLog.ANR;
                log.anr = new AnrLog((String) a, (StackTraceElement[]) b);
                record((CrashRecorder) owner, log);
                break;
            }
            default: {
                EventRecorder recorder = (EventRecorder) owner;
                String keyword = (String) a;
                List<VersionRecord> result = new LinkedList<>();
                if (recorder.versionRecords != null) {
                    for (VersionRecord version : recorder.versionRecords) {
                        if (version.eventList == null) {
                            continue;
                        }
                        VersionRecord found = new VersionRecord();
                        found.version = version.version;
                        for (VersionEvent event : version.eventList) {
                            if (event.event != null && event.event.contains(keyword)) {
                                found.addEvent(event);
                            }
                        }
                        if (found.eventList != null) {
                            result.add(found);
                        }
                    }
                }
                if (b != null) {
                    ((ResultCallback) b).onResult(result);
                }
                break;
            }
        }
    }

    /**
     * A log equal to a kept one counts again on it; a new one is added. Either way it is marked
     * unresolved with the current time, and the records are saved.
     */
    private static void record(CrashRecorder recorder, CrashLog log) {
        synchronized (recorder) {
            CrashLog kept = null;
            for (Object item : recorder.records) {
                CrashLog old = (CrashLog) item;
                if (old.type != log.type) {
                    continue;
                }
                if (log.type == CrashLog.CRASH ? old.exception != null && old.exception.equalsObj(log.exception)
                        : old.anr != null && old.anr.equalsObj(log.anr)) {
                    kept = old;
                    break;
                }
            }
            if (kept == null) {
                kept = log;
                recorder.records.add(kept);
            }
            kept.crashCount++;
            kept.lastCrashTime = System.currentTimeMillis();
            kept.resolved = false;
        }
        CrashRecorder.saveRecords(recorder);
    }
}
