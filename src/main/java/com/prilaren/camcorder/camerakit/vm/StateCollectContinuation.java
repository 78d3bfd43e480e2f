/*
 * Holds the suspension state for CameraProFilter.emit. invokeSuspend keeps the resumed value in
 * result, marks label, and calls emit again with a null first argument and this object as its
 * continuation, returning whatever that call returns.
 */
package com.prilaren.camcorder.camerakit.vm;

import kotlin.coroutines.Continuation;

public final class StateCollectContinuation extends j8.c_2 {
    Object spilled;
    int label;
    Object result;
    final CameraProFilter cameraProFilter;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.cameraProFilter.emit(null, this);
    }

    public StateCollectContinuation(CameraProFilter cameraProFilter, Continuation continuation) {
        super(continuation);
        this.cameraProFilter = cameraProFilter;
    }
}
