package statistics;

import java.util.ArrayList;
import java.util.List;

import tracking.AnalyticsProvider;

/**
 * Holds the analytics provider the start sets up. Reads and writes lock on this class.
 */
public final class AnalyticsRegistry {
    /**
     * Set by the start; null until then.
     */
    public static AnalyticsProvider holder;

    /**
     * Events logged before the holder was set, sent in order with the next event after it is.
     */
    public static final List<String> registeredEvents = new ArrayList<>();

    private AnalyticsRegistry() {
    }
}
