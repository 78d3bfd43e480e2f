package host;

import app.album.MediaSelectListener;
import pag.PagViewCallback;

/**
 * Ties a CustomPagView's callbacks back to its owner (a PagContainerView); kind names the owner's
 * role.
 */
public final class FolderHost implements PagViewCallback, MediaSelectListener {
    public final Object owner;
    public final int kind;

    public FolderHost(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
