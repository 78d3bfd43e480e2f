package config;

/**
 * Upper bound on the export resolution: the rule fetched online, no limit, or a fixed longer side
 * in pixels.
 */
public enum ResolutionLimit {
    ONLINE_RULE,
    NO_LIMIT,
    _1920,
    _1600,
    _1440,
    _1280,
    _1080,
    _960,
    _800,
    _720,
    _540,
    _360
}
