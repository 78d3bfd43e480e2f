/*
 * Keeps the suspended state of PurchaseDialog.fetchProExpiredTime in label and result;
 * invokeSuspend records the resumed result, sets the top bit of label and calls
 * fetchProExpiredTime again with this object.
 */
package com.prilaren.camcorder.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseDialogContinuation extends ContinuationImpl {
    int label;
    Object result;
    final PurchaseDialog outer;

    public PurchaseDialogContinuation(PurchaseDialog dialog, Continuation<? super PurchaseDialogContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = dialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchProExpiredTime(this);
    }
}
