/*
 * Builds a table indexed by AspectRatio ordinal that maps RATIO_4_5, RATIO_5_4, RATIO_16_9 and
 * RATIO_9_16 to 1 through 4; all other constants stay 0.
 */
package com.prilaren.camcorder.edit.fragment;

import com.prilaren.camcorder.edit.vm.AspectRatio;

public abstract class EditRatioSwitchMap {
    public static final int[] $SwitchMap$com$prilaren$camcorder$edit$vm$AspectRatio;

    static {
        int[] iArr = new int[AspectRatio.values().length];
        // Each catch lets a missing constant leave its slot at 0 without skipping the rest.
        try {
            iArr[AspectRatio.RATIO_4_5.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AspectRatio.RATIO_5_4.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AspectRatio.RATIO_16_9.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AspectRatio.RATIO_9_16.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$prilaren$camcorder$edit$vm$AspectRatio = iArr;
    }
}
