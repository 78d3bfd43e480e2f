package camera.task;

import java.util.Set;

/** The scheduling of one priority: the delay before a run, the longest allowed delay, and the flags. */
public final class DelayConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set flags;

    public DelayConfig(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
