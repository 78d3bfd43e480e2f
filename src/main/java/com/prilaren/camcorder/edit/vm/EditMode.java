package com.prilaren.camcorder.edit.vm;

/** The edit page's panels; EditVM holds the one shown, the tab bar marks it. */
public enum EditMode {
    SIZE,
    CAMERA,
    CUT,
    CROP,
    FRAME
}
