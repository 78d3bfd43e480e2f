/*
 * Holds the suspension state for CameraVM.isFrameAvailable. invokeSuspend keeps the resumed value
 * in result, marks label, and calls isFrameAvailable again with a null first argument and this
 * object as its continuation, returning whatever that call returns.
 */
package com.prilaren.camcorder.camerakit.vm;

import kotlin.coroutines.Continuation;

public final class CameraVMSwitchContinuation extends j8.c_2 {
    int label;
    Object result;
    final CameraVM cameraVM;

    public CameraVMSwitchContinuation(CameraVM cameraVM, Continuation<? super CameraVMSwitchContinuation> continuation) {
        super((Continuation) continuation);
        this.cameraVM = cameraVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.cameraVM.isFrameAvailable(null, this);
    }
}
