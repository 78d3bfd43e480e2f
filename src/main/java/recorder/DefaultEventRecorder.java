/*
 * An EventRecorder that stores nothing; each call yields one info-level line.
 */
package recorder;

import android.util.Log;

import payload.EventPayload;

/**
 * Writes each event to the log.
 */
public final class DefaultEventRecorder implements EventRecorder {
    @Override
    public void record(String origin, String name, long timestampMs, EventPayload payload) {
        // A null payload prints as null instead of failing.
        Log.i("EventRecorder", origin + " " + name + " at " + timestampMs + ": " + (payload == null ? null : payload.params));
    }
}
