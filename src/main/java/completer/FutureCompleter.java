package completer;

/**
 * Completes the future handed out for a scheduled task.
 */
public interface FutureCompleter {
    void set(Object value);

    void setException(Throwable throwable);
}
