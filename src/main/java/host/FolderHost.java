package host;

import app.album.MediaSelectListener;
import pag.PagViewCallback;

/**
 * Ties a CustomPagView's callbacks back to its owner (a PagContainerView); kind names the owner's
 * role.
 */
public final class FolderHost implements PagViewCallback, MediaSelectListener {
    /** The shared holder of the device-info and download HTTP client, made on first use. */
    public static volatile FolderHost instance;

    public final Object owner;
    public final int kind;
    /** The OkHttp client, built on the first request and reused afterwards. */
    public Object httpClient;

    public FolderHost(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
