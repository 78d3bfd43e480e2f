/*
 * Continuation frame for the repeatOnLifecycle suspend function in RepeatOnLifecycleKt2Kt. It
 * holds that function's saved locals, its state label and the latest resume result.
 */
package com.prilaren.camcorder.util.ktx;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {
    Object savedState0;
    Object savedState1;
    Object savedState2;
    int label;
    Object result;

    public SuspendContinuation(Continuation<? super SuspendContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the resumed function takes its state from this frame.
        return RepeatOnLifecycleKt2Kt.repeatOnLifecycle(null, null, this);
    }
}
