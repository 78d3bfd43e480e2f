/*
 * Resumes the static CameraPreviewFragment.applyPreviewConfig for one fragment. invokeSuspend
 * records the resumed value, marks label, and calls the method again with the fragment and this
 * object.
 */
package com.prilaren.camcorder.preview;

import kotlin.coroutines.Continuation;

// Suspend state of CameraPreviewFragment.applyPreviewConfig.
public final class CameraPreviewContinuation extends coroutine.ContinuationBase {
    Object result;
    /**
     * Resume point; invokeSuspend keeps its low bits and adds only the sign bit.
     */
    int label;
    final CameraPreviewFragment fragment;
    Object local0;
    Object local1;


    public CameraPreviewContinuation(CameraPreviewFragment fragment, Continuation<? super CameraPreviewContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Static call, so the stored fragment is passed in as the first argument.
        return CameraPreviewFragment.applyPreviewConfig(this.fragment, this);
    }
}
