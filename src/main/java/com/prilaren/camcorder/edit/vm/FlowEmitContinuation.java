/*
 * Holds the saved state for ProCameraFilter.emit and, when the coroutine resumes, re-enters emit
 * with itself.
 */
package com.prilaren.camcorder.edit.vm;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends j8.c_2
{
    final ProCameraFilter owner;
    Object savedValue;
    int label;
    Object result;

    public FlowEmitContinuation(ProCameraFilter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of label lets emit tell a resumed call from a fresh one.
        this.label |= 0x80000000;
        return owner.emit(null, this);
    }

}
