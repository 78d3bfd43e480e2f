package app.work2;

/**
 * A part of the measurement service's upload work. No measurement data is uploaded, so it has no
 * work beyond being set up.
 */
public class UploadRecorder extends UploadComponent {
    public UploadRecorder(AppService service) {
        super(service);
    }
}
