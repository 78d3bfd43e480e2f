package listener;

/**
 * The CDN retry manager's listener. owner is the CdnManager whose URL the retry manager switches
 * when a host keeps failing; kind is the role the start gives it (4).
 */
public final class CdnRetryCallback {

    public final Object owner;
    public final int kind;

    public CdnRetryCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
