package kotlinx.coroutines.flow;

import kotlinx.coroutines.CoroutineScope;

/** Flow helpers: new state holders, and a flow turned into shared or state flow in a scope. */
public final class n_2 {
    private n_2() {
    }

    public static z1_2 c(Object initial) {
        return new z1_2(initial);
    }

    public static g1_2 r(Flow flow, CoroutineScope scope, SharingStarted started, Object initial) {
        return new g1_2(FlowKt.stateIn(flow, scope, started, initial));
    }

    public static SharedFlow q(Flow flow, CoroutineScope scope, SharingStarted started, int replay) {
        return FlowKt.shareIn(flow, scope, started, replay);
    }
}
