/*
 * Describes one border: a file name, the aspect ratio it targets, and float arrays for output size
 * and shown rect. equals and hashCode are overridden so the arrays compare by content, not by
 * reference.
 */
package com.prilaren.camcorder.model.effect.params

data class Border(
    val fileName: String,
    val targetRatio: Float,
    val outputSize: FloatArray,
    val showRect: FloatArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Border

        if (fileName != other.fileName) return false
        if (targetRatio != other.targetRatio) return false
        // Default data-class equality would compare these arrays by identity, so two borders with
        // equal values would differ.
        if (!outputSize.contentEquals(other.outputSize)) return false
        if (!showRect.contentEquals(other.showRect)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + targetRatio.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals above.
        result = 31 * result + outputSize.contentHashCode()
        result = 31 * result + showRect.contentHashCode()
        return result
    }
}
