package event;

/**
 * An analytics event: its name, the category it is filed under, and the app id and version
 * it is reported for. analytics.EventLogger.log sends it by name.
 */
public final class AnalyticsEvent {
    public final String name;
    public final String category;
    public final String appId;
    public final String version;

    public AnalyticsEvent(String name, String category, String appId, String version) {
        this.name = name;
        this.category = category;
        this.appId = appId;
        this.version = version;
    }
}
