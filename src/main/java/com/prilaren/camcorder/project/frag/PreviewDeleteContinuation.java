/*
 * Holds the state of a suspended ProjectPreviewFragment.updateCameraInfo call: the resumed result,
 * a label and three further fields not touched here. invokeSuspend stores the result and calls
 * updateCameraInfo again with null and itself.
 */
package com.prilaren.camcorder.project.frag;

import kotlin.coroutines.Continuation;

public final class PreviewDeleteContinuation extends j8.c_2 {
    Object analogCamera;
    Object L$1;
    long budgetAvailable;
    int label;
    Object result;
    final ProjectPreviewFragment this$0;

    public PreviewDeleteContinuation(ProjectPreviewFragment projectPreviewFragment, Continuation<? super PreviewDeleteContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = projectPreviewFragment;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateCameraInfo(null, this);
    }
}
