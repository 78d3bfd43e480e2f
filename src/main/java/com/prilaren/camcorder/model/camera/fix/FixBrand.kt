/*
 * Pairs a model with a manufacturer, and isSameBrand matches another brand on both fields,
 * ignoring letter case.
 */
package com.prilaren.camcorder.model.camera.fix

data class FixBrand(
    val model: String,
    val manufacturer: String
) {
    fun isSameBrand(brand: FixBrand): Boolean =
        brand.model.equals(model, ignoreCase = true) && brand.manufacturer.equals(manufacturer, ignoreCase = true)
}
