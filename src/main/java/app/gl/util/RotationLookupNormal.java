/*
 * Maps each Rotation constant's ordinal to a case number: NORMAL to 1, ROTATION_90 to 2,
 * ROTATION_180 to 3 and ROTATION_270 to 4.
 */
package app.gl.util;

// Ordinal lookup table for switches on Rotation.
public abstract class RotationLookupNormal {
    /**
     * Sized from Rotation.values(); each assignment is wrapped so that a constant missing at run
     * time leaves its slot at 0 instead of failing class initialization.
     */
    public static final int[] $SwitchMap$app$gl$util$Rotation = new int[Rotation.values().length];

    static {
        try {
            $SwitchMap$app$gl$util$Rotation[Rotation.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$gl$util$Rotation[Rotation.ROTATION_90.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$gl$util$Rotation[Rotation.ROTATION_180.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$gl$util$Rotation[Rotation.ROTATION_270.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
