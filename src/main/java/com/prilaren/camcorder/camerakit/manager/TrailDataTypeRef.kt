/*
 * Jackson type token so readValue can produce a TrailData object from JSON.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.trail.TrailData

class TrailDataTypeRef : TypeReference<TrailData>()
