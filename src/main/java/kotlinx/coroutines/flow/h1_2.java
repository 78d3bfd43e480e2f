package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A cold flow whose body is the suspend block given: each collect runs the block with the
 * collector, as flow { } does.
 */
public final class h1_2 implements Flow {
    private final Flow flow;

    public h1_2(Function2 block) {
        this.flow = FlowKt.flow(block);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
