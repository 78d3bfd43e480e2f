package app.work2;

/**
 * The measurement service's data store. prepare readies it for the service's first work; no
 * measurement data is stored, so there is nothing to prepare.
 */
public class SendMessageCallback extends UploadComponent {
    public SendMessageCallback(AppService service) {
        super(service);
    }

    public void prepare() {
    }
}
