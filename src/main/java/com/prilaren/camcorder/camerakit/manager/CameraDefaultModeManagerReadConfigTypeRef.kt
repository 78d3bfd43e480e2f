/*
 * Jackson type token that decodes a JSON object as a String-to-Int map.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference

class CameraDefaultModeManagerReadConfigTypeRef : TypeReference<Map<String, Int>>()
