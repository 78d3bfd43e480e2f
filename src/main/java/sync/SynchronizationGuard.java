package sync;

public interface SynchronizationGuard {
    /**
     * Returns what the section returns; throws SynchronizationException when the lock can't be had.
     */
    Object runCriticalSection(CriticalSection section);
}
