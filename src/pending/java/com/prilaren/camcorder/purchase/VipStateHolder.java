/*
 * Holds the stored purchase state and a derived state flow, both as Lazy values built on first
 * read. On construction it also hands a ProStateCollector for this holder to a coroutines call.
 */
package com.prilaren.camcorder.purchase;

import com.google.android.gms.internal.measurement.m6_2;

import kotlin.Lazy;

public final class VipStateHolder implements VipStatusProvider {
    public final Lazy stateFlow;
    public final Lazy purchaseStateFlow;

    public VipStateHolder() {
        this.stateFlow = m6_2.v(ProDataFlowFactory.INSTANCE);
        this.purchaseStateFlow = m6_2.v(new ProStateFlowFactory(this));
        kotlinx.coroutines.i0_2.u(kotlinx.coroutines.i0_2.b(), null, null, new ProStateCollector(this, null), 3);
    }

    public final kotlinx.coroutines.flow.e1_2 getStateFlow() {
        return (kotlinx.coroutines.flow.e1_2) this.stateFlow.getValue();
    }
}
