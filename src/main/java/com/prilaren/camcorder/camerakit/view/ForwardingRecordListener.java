/*
 * Passes record progress and status events to an optional delegate. A null delegate just drops
 * each event. The owner CameraView is touched only for one status value.
 */
package com.prilaren.camcorder.camerakit.view;

public final class ForwardingRecordListener implements RecordEventListener {

    public final RecordEventListener delegate;

    public final CameraView owner;

    public ForwardingRecordListener(CameraView cameraView, RecordEventListener delegate) {
        this.owner = cameraView;
        this.delegate = delegate;
    }

    @Override
    public final void onProgress(int durationMs) {
        RecordEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onProgress(durationMs);
        }
    }

    @Override
    public final void onStatus(int status) {
        // Only this status dereferences owner, so a null owner throws here but goes unnoticed for
        // every other status.
        if (status == 1003) {
            // Only requires the owner to be set
            this.owner.getClass();
        }

        RecordEventListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onStatus(status);
        }
    }
}
