package sync;

/**
 * Work run while a SynchronizationGuard holds its lock.
 */
public interface CriticalSection {
    Object execute();
}
