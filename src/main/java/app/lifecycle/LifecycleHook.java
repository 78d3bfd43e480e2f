package app.lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback; usable wherever a Kotlin (Any?) -> Any? is.
 */
public interface LifecycleHook extends Function1<Object, Object> {
}
