package com.prilaren.camcorder.purchase;

import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.p.PKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implementers get the shared VipStatusManager through this constant.
 */
public interface VipStatusProvider {
    VipStatusManager instance = VipStatusManager.INSTANCE;

    VipStatusManager INSTANCE = instance;

    /** The stored purchase state; the same flow as vipStatusFlow(). */
    StateFlow<P> vipStatusFlow = stateFlow();

    /** The purchase state as stored by the purchase manager (read-only). */
    @SuppressWarnings("unchecked")
    static StateFlow<P> stateFlow() {
        return FlowKt.asStateFlow((kotlinx.coroutines.flow.MutableStateFlow<P>) instance.state.stateFlow.getValue());
    }

    static StateFlow<P> vipStatusFlow() {
        return stateFlow();
    }

    static StateFlow<P> vipStatus() {
        return stateFlow();
    }

    /** Whether the stored state holds an unexpired VIP unlock, re-emitted only on change. */
    static Flow<Boolean> purchaseFlow() {
        StateFlow<P> source = stateFlow();
        Flow<Boolean> isPro = (collector, continuation) -> source.collect(
                (value, cont) -> collector.emit(PKt.isPro(value), cont), continuation);
        return FlowKt.distinctUntilChanged(isPro);
    }

    /** Whether the stored purchase state is an unexpired VIP unlock. */
    static boolean isVip() {
        return PKt.isPro(stateFlow().getValue());
    }

    static boolean isPro() {
        return isVip();
    }

    /** Publishes a purchase state worked out from verified purchases. */
    static void updateState(P state) {
        instance.setVipState(state);
    }
}
