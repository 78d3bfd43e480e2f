/*
 * Keeps one continuation, received as o_2, in a final field typed as Continuation.
 */
package com.prilaren.camcorder.util.ktx;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.o_2;

public final class ContinuationHolder {
    public final Continuation continuation;

    public ContinuationHolder(o_2 continuation) {
        this.continuation = continuation;
    }
}
