/*
 * Singleton around one VipStateHolder: isPro and isVip judge the current stateFlow value with
 * PKt.isPro, setVipState writes that same flow, and getVipStateFlow instead returns the holder's
 * purchaseStateFlow.
 */
package com.prilaren.camcorder.purchase;

import com.google.android.gms.internal.measurement.q4_2;
import com.prilaren.camcorder.data.DebugSettings;
import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.p.PKt;
import com.prilaren.camcorder.model.p.U;

import kotlin.reflect.KProperty;

public final class VipStatusManager implements VipStatusProvider {
    public static final VipStatusManager INSTANCE = new VipStatusManager();
    public final VipStateHolder state = new VipStateHolder();

    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.StateFlow<P> getVipStateFlow() {
        return (kotlinx.coroutines.flow.StateFlow<P>) this.state.purchaseStateFlow.getValue();
    }

    public final boolean isPro() {
        return PKt.isPro(this.state.getStateFlow().getValue());
    }

    public final boolean isVip() {
        return isPro();
    }

    /** Publishes the purchase state; debug switches can override it with a fake "vip" unlock. */
    public final void setVipState(P vipState) {
        VipStateHolder vipStateHolder = this.state;
        // This call and the DebugSettings getClass() call below throw only if their reference is
        // null.
        vipStateHolder.getClass();
        kotlinx.coroutines.flow.MutableStateFlow<P> flow = vipStateHolder.getStateFlow();
        DebugSettings debugSettings = DebugSettings.INSTANCE;
        debugSettings.getClass();
        // getFakePro wins over getFakeYearPro; e.g. with fakePro off and getFakeYearPro() = 5000
        // the stored P wraps U("vip", 5000), and with 0 or less the given state is stored as is.
        if (debugSettings.getFakePro()) {
            vipState = new P(q4_2.w(new U("vip", 0L)));
        } else if (debugSettings.getFakeYearPro() > 0L) {
            vipState = new P(q4_2.w(new U("vip", debugSettings.getFakeYearPro())));
        }
        flow.setValue(vipState);
    }
}
