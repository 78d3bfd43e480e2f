package app.effects;

/**
 * Export size rule for frames; longSide is the output long side a debug rule forces.
 */
public enum FrameRule {
    ONLINE_RULE,
    NO_LIMIT;

    public int longSide;
}
