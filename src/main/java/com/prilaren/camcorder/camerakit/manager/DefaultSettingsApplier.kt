/*
 * Replaces the stored frame mappings wholesale with the given map.
 */
package com.prilaren.camcorder.camerakit.manager

fun applyDefaultSettings(categoryMappings: Map<String, List<String>>) {
    FrameMappingStorage.replaceMappings(categoryMappings)
}
