/*
 * Jackson type token for decoding JSON into a list of AnalogCamera objects.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.camera.AnalogCamera

class CameraManagerInitDataTypeRef2 : TypeReference<List<AnalogCamera>>()
