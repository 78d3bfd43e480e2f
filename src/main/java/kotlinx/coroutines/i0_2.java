package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** Coroutine helpers: scopes, launch with defaults, withContext and cancelling a scope. */
public final class i0_2 {
    private i0_2() {
    }

    /** A scope over the given context. */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** A scope on the main thread with a supervisor job. */
    public static CoroutineScope b() {
        return CoroutineScopeKt.MainScope();
    }

    /** A supervisor job, so one failing child does not cancel the others. */
    public static CompletableJob c() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** Cancels the scope and its children. */
    public static void f(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * launch: bit 1 of mask means no context was given, bit 2 means the default start.
     */
    public static Job u(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** withContext: runs the block on the given context and returns its result. */
    public static Object D(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Hands an exception thrown outside any coroutine to the context's handler. */
    public static void p(CoroutineContext context, Throwable throwable) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, throwable);
    }
}
