package app.gl.util;

/**
 * A quarter-turn rotation of an image, in the order the lookup tables number them.
 */
public enum Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
