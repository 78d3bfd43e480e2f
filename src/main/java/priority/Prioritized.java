package priority;

/**
 * A task that reports its scheduling priority; priority queues compare tasks by it.
 */
public interface Prioritized {
    int priority();
}
