/*
 * Jackson type token that names CameraFrameRenderConfig as the target when deserializing.
 */
package com.prilaren.camcorder.frame

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.frame.CameraFrameRenderConfig

class ReadLocalConfigTypeRef:TypeReference<CameraFrameRenderConfig>()
