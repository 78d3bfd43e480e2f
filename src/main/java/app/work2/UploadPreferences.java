package app.work2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The measurement service's stored values: firstStartTime, the time of the first start in ms
 * (0 until it is set).
 */
public class UploadPreferences extends UploadComponent {
    public final AtomicLong firstStartTime = new AtomicLong();

    public UploadPreferences(AppService service) {
        super(service);
    }
}
