/*
 * Bridges a photo callback into a suspended caller. The result's bitmap, or null when no
 * PhotoResult arrives, is wrapped by Outcome.constructor_impl and passed to
 * continuation.resumeWith.
 */
package com.prilaren.camcorder.camerakit.frag;

import androidx.core.util.Consumer;

import com.prilaren.camcorder.model.camera.PhotoResult;

import result.Outcome;

public final class PhotoResultConsumer implements Consumer {
    public final kotlinx.coroutines.h_2 continuation;

    public PhotoResultConsumer(kotlinx.coroutines.i_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object it) {
        PhotoResult photoResult = (PhotoResult) it;
        Object obj = Outcome.constructor_impl(photoResult != null ? photoResult.getBitmap() : null);
        continuation.resumeWith(obj);
    }
}
