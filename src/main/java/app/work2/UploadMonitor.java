package app.work2;

/**
 * A part of the measurement service's upload work that needs no setup. No measurement data is
 * uploaded, so it only keeps its service.
 */
public class UploadMonitor {
    public final AppService service;

    public UploadMonitor(AppService service) {
        this.service = service;
    }
}
