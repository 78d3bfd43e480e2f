/*
 * Holds placement settings for a tag: a localized file name, two four-element arrays and a height
 * in dp. equals and hashCode are overridden because the generated data-class versions would
 * compare the arrays by reference, so equal-content instances would not match in sets or maps.
 */
package com.prilaren.camcorder.model.camera

import com.prilaren.camcorder.model.Localizable

data class NewTagParams(
    val filename: Localizable = Localizable(),
    val alignParent: IntArray = intArrayOf(-1, 0, 0, -1),
    val marginDp: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
    val heightDp: Float = 20f
) {
    // Arrays are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewTagParams

        if (filename != other.filename) return false
        // contentEquals also compares lengths, so arrays of different sizes are unequal.
        if (!alignParent.contentEquals(other.alignParent)) return false
        if (!marginDp.contentEquals(other.marginDp)) return false
        return heightDp == other.heightDp
    }

    override fun hashCode(): Int {
        var result = filename?.hashCode() ?: 0
        // Each field is folded in with the usual multiply-by-31 step, keeping the hash consistent
        // with the content-based equals.
        result = 31 * result + alignParent.contentHashCode()
        result = 31 * result + marginDp.contentHashCode()
        result = 31 * result + heightDp.hashCode()
        return result
    }
}
