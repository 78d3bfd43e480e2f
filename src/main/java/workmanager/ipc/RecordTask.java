package workmanager.ipc;

import com.prilaren.debug.crash.CrashRecorder;
import com.prilaren.debug.crash.RecordCallback;
import com.prilaren.debug.crash.bean.CrashLog;

import java.util.LinkedList;

/**
 * Runs on the crash recorder's executor: hands the callback a new list of the records whose
 * resolved flag equals isResolved. The records themselves are shared, not copied, so a change made
 * through the list is what the next save writes. canCopy is carried along as given.
 */
public final class RecordTask implements Runnable {
    public final CrashRecorder recorder;
    public final boolean isResolved;
    public final boolean canCopy;
    public final RecordCallback callback;

    public RecordTask(CrashRecorder recorder, boolean isResolved, boolean canCopy, RecordCallback callback) {
        this.recorder = recorder;
        this.isResolved = isResolved;
        this.canCopy = canCopy;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LinkedList<CrashLog> logs = new LinkedList<>();
        synchronized (recorder) {
            if (recorder.records != null) {
                for (Object record : recorder.records) {
                    CrashLog log = (CrashLog) record;
                    if (log.resolved == isResolved) {
                        logs.add(log);
                    }
                }
            }
        }
        callback.onResult(logs);
    }
}
