package androidx.fragment.app;

import app.cdn.CdnManager;
import app.cdn.ConfigLoadCallback;

import com.prilaren.utils.http.Http;

/**
 * Background steps told apart by kind. 1: fetches the version config at url from the CDN; the
 * answer goes to ConfigLoadCallback (self or other config) and on to callback.
 */
public final class a_2 implements Runnable {
    private final Object owner;
    private final String url;
    private final boolean flag;
    private final Object callback;
    private final int kind;

    public a_2(Object owner, String url, boolean flag, Object callback, int kind) {
        this.owner = owner;
        this.url = url;
        this.flag = flag;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                Http.getInstance().cdnRequest(url, new ConfigLoadCallback((CdnManager) owner, flag,
                        (androidx.media3.extractor.mp4.a_2) callback));
                return;
            default:
                throw new IllegalStateException("no task case for kind " + kind);
        }
    }
}
