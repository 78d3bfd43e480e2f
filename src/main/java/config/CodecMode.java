package config;

/**
 * Which codec path encodes: the rule fetched online, the hardware codec or the software one.
 */
public enum CodecMode {
    ONLINE_RULE,
    HARDWARE,
    SOFTWARE
}
