package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback; usable wherever a Kotlin (T) -> Unit is. Java callers use it raw.
 */
public interface LifecycleHook<T> extends Function1<T, Unit> {
}
