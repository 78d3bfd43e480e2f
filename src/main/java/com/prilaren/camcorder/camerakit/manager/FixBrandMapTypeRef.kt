/*
 * Jackson type token for reading JSON into a map from string keys to FixBrand lists.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.camera.fix.FixBrand

class FixBrandMapTypeRef : TypeReference<Map<String, List<FixBrand>>>()
