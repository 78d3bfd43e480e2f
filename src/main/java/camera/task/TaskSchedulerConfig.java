package camera.task;

import java.util.Map;

import time.Clock;

/**
 * The clock and the DelayConfig of each priority that uploads are scheduled with.
 */
public final class TaskSchedulerConfig {
    public final Clock clock;
    public final Map values;

    public TaskSchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
