/*
 * Sets the shared shape of text layers in a camera frame render. Subclasses supply the font,
 * margin, colour, stroke, shadow, format and scale values. This class compares and hashes those
 * values together with the common layer fields, so two separate instances with the same values are
 * treated as the same layer. The field lists in equals and hashCode match each other.
 * letterSpacing is left out of both.
 */
package com.prilaren.camcorder.model.frame

/**
 * Because the class is sealed, its direct subclasses must be declared in the same module and
 * package.
 */
sealed class CameraFrameRenderTextLayer: CameraFrameRenderCommonLayer() {
    abstract val fontName: String
    abstract val alignment: Int
    abstract val fontSize: Int
    abstract val topMargin: Int
    abstract val bottomMargin: Int
    abstract val leftMargin: Int
    abstract val rightMargin: Int
    abstract val foregroundColor: String
    abstract val strokeWidth: Int
    abstract val strokeColor: String
    abstract val strokeColorOpacity: Float
    abstract val shadowColor: String
    abstract val shadowBlurRadius: Float
    abstract val shadowOpacity: Float
    abstract val shadowDx: Int
    abstract val shadowDy: Int
    abstract val format: String
    abstract val widthScale: Float
    abstract val heightScale: Float

    /**
     * This value is not checked in equals or hashCode, so two layers that differ only in letter
     * spacing compare equal. Only code inside this class can assign it.
     */
    var letterSpacing: Float = 0f
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two different subclasses are never equal, even when all
        // their fields match. A null argument also returns false here, because null?.javaClass is
        // null.
        if (javaClass != other?.javaClass) return false

        other as CameraFrameRenderTextLayer

        if (type != other.type) return false
        if (minVersion != other.minVersion) return false
        // contentEquals compares the arrays element by element, whereas != on arrays would compare
        // only their references.
        if (!origin.contentEquals(other.origin)) return false
        if (!size.contentEquals(other.size)) return false
        if (angle != other.angle) return false
        if (blendMode != other.blendMode) return false
        if (opacity != other.opacity) return false
        if (contentMode != other.contentMode) return false
        if (fontName != other.fontName) return false
        if (alignment != other.alignment) return false
        if (fontSize != other.fontSize) return false
        if (topMargin != other.topMargin) return false
        if (bottomMargin != other.bottomMargin) return false
        if (leftMargin != other.leftMargin) return false
        if (rightMargin != other.rightMargin) return false
        if (foregroundColor != other.foregroundColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeColorOpacity != other.strokeColorOpacity) return false
        if (shadowColor != other.shadowColor) return false
        if (shadowBlurRadius != other.shadowBlurRadius) return false
        if (shadowOpacity != other.shadowOpacity) return false
        if (shadowDx != other.shadowDx) return false
        if (shadowDy != other.shadowDy) return false
        if (format != other.format) return false
        if (widthScale != other.widthScale) return false
        return heightScale == other.heightScale
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, and Int
        // fields are added as they are. For example, with a type hash of 1 and a minVersion of 2,
        // the result after the next line is 33. Overflow wraps silently.
        var result = type.hashCode()
        result = 31 * result + minVersion
        // contentHashCode matches the contentEquals check in equals, so equal arrays give equal
        // hashes.
        result = 31 * result + origin.contentHashCode()
        result = 31 * result + size.contentHashCode()
        result = 31 * result + angle.hashCode()
        result = 31 * result + blendMode
        result = 31 * result + opacity.hashCode()
        result = 31 * result + contentMode.hashCode()
        result = 31 * result + fontName.hashCode()
        result = 31 * result + alignment
        result = 31 * result + fontSize
        result = 31 * result + topMargin
        result = 31 * result + bottomMargin
        result = 31 * result + leftMargin
        result = 31 * result + rightMargin
        result = 31 * result + foregroundColor.hashCode()
        result = 31 * result + strokeWidth
        result = 31 * result + strokeColor.hashCode()
        result = 31 * result + strokeColorOpacity.hashCode()
        result = 31 * result + shadowColor.hashCode()
        result = 31 * result + shadowBlurRadius.hashCode()
        result = 31 * result + shadowOpacity.hashCode()
        result = 31 * result + shadowDx
        result = 31 * result + shadowDy
        result = 31 * result + format.hashCode()
        result = 31 * result + widthScale.hashCode()
        // Any field added to equals must also be added here, or equal layers could hash
        // differently.
        result = 31 * result + heightScale.hashCode()
        return result
    }
}
