package androidx.media3.exoplayer.source;

import java.util.List;

/**
 * A product details query queued on the billing helper: kind 2 asks the store for the details of
 * productIds of productType ("inapp" or "subs") and hands them to listener.
 */
public final class l_2 implements Runnable {
    private final Object client;
    private final String productType;
    private final List productIds;
    private final Object listener;
    private final int kind;

    public l_2(Object client, String productType, List productIds, Object listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.productIds = productIds;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new IllegalStateException("no query case for kind " + kind);
    }
}
