package app.work2;

/**
 * A part of the measurement service's upload work. No measurement data is uploaded, so it has no
 * work beyond being set up.
 */
public class UploadSession extends UploadComponent {
    public UploadSession(AppService service) {
        super(service);
    }
}
