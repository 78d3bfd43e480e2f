/*
 * Wraps one MutableStateFlow made from the initial value and forwards every call to it; j and i
 * add short aliases for setValue and compareAndSet.
 */
package kotlinx.coroutines.flow;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The app's mutable state holder: a MutableStateFlow made by n_2.c. j sets the value, i swaps it
 * only when the current value is still the expected one.
 */
public final class z1_2 implements MutableStateFlow {
    /**
     * Reads, writes and collectors all go through this one flow, so a value set by j is what
     * getValue and collect see next.
     */
    private final MutableStateFlow state;

    public z1_2(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    public final void j(Object value) {
        // Setting a value equal to the current one does not notify collectors, because a state
        // flow conflates equal values.
        state.setValue(value);
    }

    public final boolean i(Object expect, Object update) {
        // Returns false and leaves the value alone when the current value does not equal expect;
        // the comparison uses equals, so a distinct but equal object still matches.
        return state.compareAndSet(expect, update);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return state.compareAndSet(expect, update);
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return state.getSubscriptionCount();
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return state.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return state.tryEmit(value);
    }

    @Override
    public void resetReplayCache() {
        state.resetReplayCache();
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
