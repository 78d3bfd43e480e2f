package com.prilaren.camcorder.helper.ui

/**
 * A view's placement at one end of a transition: translation, alpha and rotation are what the
 * animators interpolate; x, y and scale are kept for panels that also move and scale.
 */
class ViewState(
    @JvmField var translationX: Float = 0f,
    @JvmField var translationY: Float = 0f,
    @JvmField var alpha: Float = 1f,
    @JvmField var rotation: Float = 0f,
) {
    @JvmField var x: Float = 0f
    @JvmField var y: Float = 0f
    @JvmField var scale: Float = 1f

    /** For callers passing whole pixels or degrees. */
    constructor(translationX: Number, translationY: Number, alpha: Number, rotation: Number) :
        this(translationX.toFloat(), translationY.toFloat(), alpha.toFloat(), rotation.toFloat())
}
