/*
 * Holder for a single Continuation, set once in the constructor and exposed as a public final
 * field.
 */
package com.prilaren.camcorder.util.ktx;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;

public final class ContinuationHolder {
    public final Continuation continuation;

    public ContinuationHolder(Continuation continuation) {
        this.continuation = continuation;
    }
}
