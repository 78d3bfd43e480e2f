package app.work2;

/**
 * A part of the measurement service's upload work that needs no setup. No measurement data is
 * uploaded, so it only keeps its service.
 */
public class UploadPolicy {
    public final AppService service;

    public UploadPolicy(AppService service) {
        this.service = service;
    }
}
