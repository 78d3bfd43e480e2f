/*
 * Holds the suspension state for CameraVM.isCameraAvailable. invokeSuspend keeps the resumed value
 * in result, marks label, and calls isCameraAvailable again with a null first argument and this
 * object as its continuation, returning whatever that call returns.
 */
package com.prilaren.camcorder.camerakit.vm;

import kotlin.coroutines.Continuation;

public final class CameraVMLoadContinuation extends j8.c_2 {
    int label;
    Object result;
    final CameraVM cameraVM;

    public CameraVMLoadContinuation(CameraVM cameraVM, Continuation<? super CameraVMLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.cameraVM = cameraVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.cameraVM.isCameraAvailable(null, this);
    }
}
