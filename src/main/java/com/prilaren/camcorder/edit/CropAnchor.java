package com.prilaren.camcorder.edit;

/**
 * What a touch-down on EditCropView grabbed. The four corners stay declared between LEFT_TOP and
 * RIGHT_BOTTOM, because CropTouchHandler tests for a corner with compareTo.
 */
public enum CropAnchor {
    NONE,
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM,
    CENTER_PICTURE
}
