/*
 * Turns a callback that delivers a PhotoResult into the resume of a suspended coroutine. accept
 * resumes the held continuation with the result's bitmap, or with null when the result is null.
 */
package com.prilaren.camcorder.camerakit.frag;

import androidx.core.util.Consumer;

import com.prilaren.camcorder.model.camera.PhotoResult;

import kotlinx.coroutines.CancellableContinuation;

public final class PhotoResultConsumer implements Consumer {
    public final CancellableContinuation continuation;

    public PhotoResultConsumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object it) {
        PhotoResult photoResult = (PhotoResult) it;
        // A successful Result is passed as the bare value.
        Object obj = photoResult != null ? photoResult.getBitmap() : null;
        continuation.resumeWith(obj);
    }
}
