/*
 * Builds a table from each DragMode ordinal to a switch case number: ZOOM 1, DRAG 2 and DROP_DOWN
 * 3, with any other constant left at 0.
 */
package com.prilaren.camcorder.exoplayer.preview;

public abstract class PreviewModeSwitchMap {

    public static final int[] $SwitchMap$com$prilaren$camcorder$exoplayer$preview$GestureMode;

    static {
        int[] is = new int[DragMode.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing at runtime leaves its slot 0
        // instead of failing class initialisation.
        try {
            is[DragMode.ZOOM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[DragMode.DRAG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[DragMode.DROP_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$prilaren$camcorder$exoplayer$preview$GestureMode = is;
    }
}
