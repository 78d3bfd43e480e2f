/*
 * Same kind of table as RotationLookupNormal in a shifted order: ROTATION_90 to 1, ROTATION_180 to
 * 2, ROTATION_270 to 3 and NORMAL to 4, so ROTATION_180 maps to 2 here but 3 there.
 */
package app.gl.util;

// Ordinal lookup table for switches on Rotation.
public abstract class RotationLookupRotation {
    /**
     * Slots for constants that have no entry, or that are missing at run time, stay 0.
     */
    public static final int[] $SwitchMap$app$gl$util$Rotation = new int[Rotation.values().length];

    static {
        try {
            $SwitchMap$app$gl$util$Rotation[Rotation.ROTATION_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$gl$util$Rotation[Rotation.ROTATION_180.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$gl$util$Rotation[Rotation.ROTATION_270.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$gl$util$Rotation[Rotation.NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
