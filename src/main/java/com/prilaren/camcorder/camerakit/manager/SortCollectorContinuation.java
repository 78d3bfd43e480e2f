package com.prilaren.camcorder.camerakit.manager;

import kotlin.coroutines.Continuation;

public final class SortCollectorContinuation extends j8.c_2 {

    Object savedValue;
    int label;
    Object result;

    final AvailableCameraFilter filter;

    public SortCollectorContinuation(AvailableCameraFilter filter, Continuation continuation) {
        super(continuation);
        this.filter = filter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resuming before filter.emit is re-entered with null; state
        // lives in these fields.
        label |= 0x80000000;
        return this.filter.emit(null, this);
    }
}
