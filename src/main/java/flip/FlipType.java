package flip;

/** How an image is mirrored: not at all, left-right, top-bottom, or both. */
public enum FlipType {
    NONE,
    HORIZONTAL,
    VERTICAL,
    HORIZONTAL_VERTICAL
}
