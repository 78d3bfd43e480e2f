package app.upload;

import app.libraries.MultiEventHandler;

/**
 * Task created by a MultiEventHandler; holds the handler that created it.
 */
public final class UploadTaskBase {
    public final MultiEventHandler handler;

    public UploadTaskBase(MultiEventHandler handler) {
        this.handler = handler;
    }
}
