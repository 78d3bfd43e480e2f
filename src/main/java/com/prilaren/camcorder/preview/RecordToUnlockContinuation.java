/*
 * Resumes BaseRecordToUnlockFragment.playPurchaseSucDialog for one fragment. invokeSuspend saves
 * the resumed value and flags label, then calls the method again with this object, which carries
 * result, label and the three local slots.
 */
package com.prilaren.camcorder.preview;

import kotlin.coroutines.Continuation;

// Suspend state of BaseRecordToUnlockFragment.playPurchaseSucDialog.
public final class RecordToUnlockContinuation extends coroutine.ContinuationBase {
    Object result;
    /**
     * Resume point; only the sign bit is added in invokeSuspend, the low bits are kept.
     */
    int label;
    final BaseRecordToUnlockFragment fragment;
    Object local0;
    Object local1;
    Object local2;


    public RecordToUnlockContinuation(BaseRecordToUnlockFragment fragment, Continuation<? super RecordToUnlockContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set on the existing value, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return
                this.fragment.playPurchaseSucDialog(this);
    }
}
