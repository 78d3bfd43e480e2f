package app.effects;

/**
 * Camera rule; ONLINE_RULE follows the online configuration.
 */
public enum CameraRule {
    ONLINE_RULE
}
