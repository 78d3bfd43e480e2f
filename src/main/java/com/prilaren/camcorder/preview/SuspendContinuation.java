/*
 * Resumes PreviewConfigRepository.getConfigById for one repository. invokeSuspend stores the
 * resumed value, flags label, and calls the method again with this object.
 */
package com.prilaren.camcorder.preview;

import kotlin.coroutines.Continuation;

// Suspend state of PreviewConfigRepository.getConfigById.
public final class SuspendContinuation extends coroutine.ContinuationBase {
    Object result;
    /**
     * Resume point; invokeSuspend keeps its low bits and adds only the sign bit.
     */
    int label;
    final PreviewConfigRepository repository;
    Object local0;


    public SuspendContinuation(PreviewConfigRepository repository, Continuation<? super SuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set on the current value, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return
                this.repository.getConfigById(null, this);
    }
}
