/*
 * Builds a table from each MediaType ordinal to a switch case number: 1 for ALL, 2 for VIDEO and 3
 * for IMAGE. A constant missing at run time leaves its slot at 0, which matches no case.
 */
package com.prilaren.camcorder.activity.vm;

import com.prilaren.album.bean.MediaType;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$com$prilaren$album$bean$MediaType;

    // Maps MediaType ordinals to the case indexes used by switch statements.
    static {
        int[] ordinals = new int[MediaType.values().length];
        try {
            ordinals[MediaType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaType.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prilaren$album$bean$MediaType = ordinals;
    }
}
