/*
 * Wraps FrameUpdateConfig in a Jackson TypeReference so its generic type survives deserialization.
 */
package com.prilaren.camcorder.update.frame

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.update.frame.FrameUpdateConfig

class FrameUpdateConfigTypeRef1 : TypeReference<FrameUpdateConfig>()
