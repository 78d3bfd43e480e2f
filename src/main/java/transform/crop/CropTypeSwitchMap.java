/*
 * Maps each CropType ordinal to a fixed case number from 1 to 3 for switch statements; a constant
 * missing at run time keeps the value 0.
 */
package transform.crop;

public abstract class CropTypeSwitchMap {
    /**
     * Sized by values().length, so every ordinal present at run time has a slot.
     */
    public static final int[] $SwitchMap$crop$CropType = new int[CropType.values().length];

    // Each lookup tolerates a constant missing at run time.
    static {
        try {
            $SwitchMap$crop$CropType[CropType.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$crop$CropType[CropType.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$crop$CropType[CropType.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
