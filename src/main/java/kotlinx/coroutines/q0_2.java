package kotlinx.coroutines;

/** The dispatchers the app launches on: a for CPU work, b for disk and network. */
public final class q0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private q0_2() {
    }
}
