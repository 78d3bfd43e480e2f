package com.prilaren.camcorder.exoplayer.preview

/**
 * Gesture state of PreviewPhotoView's touch handler: SLIDE until the finger moves, then one of
 * the others until release.
 */
enum class DragMode {
    SLIDE,
    DRAG,
    ZOOM,
    DROP_DOWN
}
