package tracking;

/**
 * Where analytics events go. The start registers one (analytics.AnalyticsHolder) in
 * statistics.AnalyticsRegistry; analytics.EventLogger sends every event through it.
 */
public interface AnalyticsProvider {
    void logEvent(String event);
}
