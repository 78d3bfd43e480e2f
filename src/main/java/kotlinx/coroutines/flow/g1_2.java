package kotlinx.coroutines.flow;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Read-only view of a state flow: what callers expose instead of the z1_2 behind it, and what
 * n_2.r returns for a flow turned into state.
 */
public final class g1_2 implements StateFlow {
    private final StateFlow state;

    public g1_2(StateFlow state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public List getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }
}
