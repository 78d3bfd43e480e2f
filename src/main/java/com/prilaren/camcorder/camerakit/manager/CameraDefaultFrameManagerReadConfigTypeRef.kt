/*
 * Jackson type token that decodes a JSON object as a String-to-String map.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference

class CameraDefaultFrameManagerReadConfigTypeRef : TypeReference<Map<String, String>>()
