/*
 * Takes each event with its origin, name, time in milliseconds and parameters.
 */
package recorder;

import payload.EventPayload;

public interface EventRecorder {
    void record(String origin, String name, long timestampMs, EventPayload payload);
}
