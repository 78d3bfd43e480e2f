package functions;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that may return a value; usable wherever a Kotlin () -> Any? is.
 */
public interface Action extends Function0<Object> {
}
