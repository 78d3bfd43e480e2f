package kotlinx.coroutines.internal;

/** System property helpers. */
public final class x_2 {
    /** The number of processors available to the JVM. */
    public static final int a = Runtime.getRuntime().availableProcessors();

    private x_2() {
    }
}
