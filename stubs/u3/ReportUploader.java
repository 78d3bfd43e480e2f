// Stand-in for Crashlytics' report coordinator (firebase-crashlytics internals, merged under this
// name): there are no stored reports and nothing is uploaded.
package u3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class ReportUploader {
    /** Sends the stored reports (of sessionId only, when given) on executor: none, done at once. */
    public Task<Void> sendReports(String sessionId, Executor executor) {
        return Tasks.forResult(null);
    }
}
