/*
 * Holds two Lazy flows, one from ProDataFlowFactory and one from ProStateFlowFactory given this
 * holder, and in its constructor passes a block running ProStateCollector(this) to i0_2.u.
 * getStateFlow is the typed view of the first flow.
 */
package com.prilaren.camcorder.purchase;

import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.camcorder.model.p.P;

import kotlin.Lazy;

public final class VipStateHolder implements VipStatusProvider {
    public final Lazy stateFlow;
    public final Lazy purchaseStateFlow;

    public VipStateHolder() {
        this.stateFlow = m6_2.v(ProDataFlowFactory.INSTANCE::invoke);
        this.purchaseStateFlow = m6_2.v(new ProStateFlowFactory(this)::invoke);
        kotlinx.coroutines.i0_2.u(kotlinx.coroutines.i0_2.b(), null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new ProStateCollector(this).invoke(continuation), 3);
    }

    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.MutableStateFlow<P> getStateFlow() {
        // Only the MutableStateFlow type is checked at runtime here; the element type P is not.
        return (kotlinx.coroutines.flow.MutableStateFlow<P>) this.stateFlow.getValue();
    }
}
