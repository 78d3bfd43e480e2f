/*
 * Carries the resumable state of CameraManager.downloadCamera: label, result and a saved value. On
 * resume it stores the result, sets the top bit of label and calls downloadCamera again with a
 * null argument and itself.
 */
package com.prilaren.camcorder.camerakit.manager;

import kotlin.coroutines.Continuation;

public final class FrameCollectorContinuation extends j8.c_2 {

    Object savedValue;
    int label;
    Object result;

    final CameraManager manager;

    public FrameCollectorContinuation(CameraManager manager, Continuation<? super FrameCollectorContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this.manager.downloadCamera(null, this);
    }
}
