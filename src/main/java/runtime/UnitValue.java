package runtime;

/**
 * The single value returned by suspend functions and lambdas that produce nothing. It is Kotlin's
 * Unit, so Kotlin callers see the value they expect.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
