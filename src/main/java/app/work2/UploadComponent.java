package app.work2;

/**
 * A part of the measurement service that is set up by initialize once it is built. The service
 * counts the parts built (expectedComponents) and the parts initialized (initializedComponents).
 */
public abstract class UploadComponent {
    public final AppService service;
    public boolean initialized;

    public UploadComponent(AppService service) {
        this.service = service;
        service.expectedComponents++;
    }

    public void initialize() {
        initialized = true;
        service.initializedComponents++;
    }
}
