// Stand-in for Crashlytics' controller (firebase-crashlytics internals, merged under this name; the
// served library's own is package-private): no crash handler is installed, log lines and analytics
// events are dropped, and the report uploader sends nothing.
package app.work;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import u3.ReportUploader;

public class ViewportUpdateTask {
    /** The uncaught-exception handler; null while none is installed. */
    public CrashHandler handler;
    public final LogFiles logs = new LogFiles();
    public final AnalyticsLogger analytics = new AnalyticsLogger();
    public final ReportUploader reportUploader = new ReportUploader();

    /** Logs the app-exception events of core to analytics: there are none, so done at once. */
    public static Task<Void> create(ViewportUpdateTask core) {
        return Tasks.forResult(null);
    }

    public static class CrashHandler {
        /** Whether an exception is being handled. */
        public final AtomicBoolean busy = new AtomicBoolean();
    }

    public static class LogFiles {
        public final LogWriter writer = new LogWriter();
    }

    public static class LogWriter {
        public void write(long timestamp, String message) {
        }
    }

    public static class AnalyticsLogger {
        public void record(Bundle params) {
        }
    }
}
