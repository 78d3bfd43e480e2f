/*
 * Saved state of a suspended PurchaseManager.purchase call, with three argument slots, a label and
 * the result, used when purchase is re-entered with this object.
 */
package com.prilaren.camcorder.purchase;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseFlowContinuation extends ContinuationImpl {
    Object savedArg0;
    Object savedArg1;
    Object savedArg2;
    int label;
    Object result;
    final PurchaseManager outer;

    public PurchaseFlowContinuation(PurchaseManager purchaseManager, Continuation<? super PurchaseFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.outer.purchase(null, null, null, this);
        // The suspension marker passes up unchanged; any other outcome is boxed with
        // Result.box_impl, so the caller gets a Result object.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
