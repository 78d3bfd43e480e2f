package app.work2;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.List;

/**
 * The measurement service: its parts are built and initialized on its worker thread (ActionTask
 * kind 1), and work for it is queued in pendingTasks (ActionTask kind 0). It reaches no
 * measurement backend, so queued work is dropped.
 */
public class AppService {
    public List pendingTasks;
    public UploadMonitor uploadMonitor;
    public SendMessageCallback dataStore;
    public final MetadataStore metadataStore = new MetadataStore(this);
    public UploadPreferences preferences;
    public UploadScheduler uploadScheduler;
    public UploadSession uploadSession;
    public UploadRecorder uploadRecorder;
    public UploadPolicy uploadPolicy;
    public int initializedComponents;
    public int expectedComponents;
    public boolean initialized;

    private final UploadConfig config = new UploadConfig();
    private final ServiceLogger logger = new ServiceLogger();
    private final Worker worker = new Worker();

    /** Throws IllegalStateException when component was never built or never initialized. */
    public static void requireInitialized(UploadComponent component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /** The service is started by whoever built it. */
    public void checkStarted() {
    }

    public Worker worker() {
        return worker;
    }

    /** Runs the queued work: none of it can reach a backend, so the queue is emptied. */
    public void runPendingTasks() {
        if (pendingTasks != null) {
            pendingTasks.clear();
        }
    }

    public UploadConfig uploadConfig() {
        return config;
    }

    public ServiceLogger logger() {
        return logger;
    }

    public Clock clock() {
        return DefaultClock.getInstance();
    }

    /** Called once every part is set up; there is no upload to schedule. */
    public void onComponentsReady() {
    }

    /** The service's worker thread; work is only ever handed to it on that thread. */
    public static class Worker {
        public void checkOnWorkerThread() {
        }
    }
}
