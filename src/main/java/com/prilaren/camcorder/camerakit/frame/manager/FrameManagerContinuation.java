/*
 * Keeps the suspended state of FrameManager.downloadFrame: the fields hold a saved object, a step
 * counter and the resumed result, and each resume flags label's sign bit and re-enters
 * downloadFrame with this object.
 */
package com.prilaren.camcorder.camerakit.frame.manager;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class FrameManagerContinuation extends ContinuationBase {
    Object L$0;
    int label;
    Object result;
    final FrameManager this$0;

    public FrameManagerContinuation(FrameManager frameManager, Continuation<? super FrameManagerContinuation> continuation) {
        super(continuation);
        this.this$0 = frameManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadFrame(null, this);
    }
}
