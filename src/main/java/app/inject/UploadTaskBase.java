package app.inject;

import deferred.DeferredProvider;

/**
 * Providers told apart by kind: 1 is the provider of nothing, standing for "not yet provided";
 * its get() answers null.
 */
public final class UploadTaskBase implements DeferredProvider {
    public final int kind;

    public UploadTaskBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
