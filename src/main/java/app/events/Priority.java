package app.events;

/**
 * How urgently an event is sent; each level has its own scheduling config.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
