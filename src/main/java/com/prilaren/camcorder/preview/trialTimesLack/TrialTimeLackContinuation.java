/*
 * Holds the suspended state of playPurchaseSucDialog: the resume label, the value delivered on
 * resumption, and the locals spilled across suspension points.
 */
package com.prilaren.camcorder.preview.trialTimesLack;

import coroutine.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class TrialTimeLackContinuation extends ContinuationBase {
    Object result;

    int label;

    Object spill0;

    Object spill1;

    Object spill2;

    final BaseTrialTimesLackFragment fragment;

    public TrialTimeLackContinuation(BaseTrialTimesLackFragment fragment, Continuation<? super TrialTimeLackContinuation> continuation) {
        super((Continuation) continuation);

        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the sign bit on label flags a resumption, so playPurchaseSucDialog, given this
        // same object back, continues from its stored label instead of starting afresh.
        label = label | Integer.MIN_VALUE;
        return this.fragment.playPurchaseSucDialog(this);
    }
}
