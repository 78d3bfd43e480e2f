/*
 * Holds the suspended state of a coroutine call to ImagePicker.pickImage. On resumption,
 * invokeSuspend stores the result, sets the sign bit of label and re-enters pickImage with this
 * object as its continuation.
 */
package com.prilaren.camcorder.filechooser;

import j8.c_2;

import kotlin.coroutines.Continuation;

public final class FileChooserContinuation extends c_2 {
    Object savedLocal;
    int label;
    Object result;
    final ImagePicker picker;

    public FileChooserContinuation(ImagePicker picker, Continuation<? super FileChooserContinuation> continuation) {
        super((Continuation) continuation);
        this.picker = picker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return picker.pickImage(null, this);
    }
}
