/*
 * A second Jackson TypeReference for FrameUpdateConfig, the same as FrameUpdateConfigTypeRef1 in
 * every respect.
 */
package com.prilaren.camcorder.update.frame

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.update.frame.FrameUpdateConfig

class FrameUpdateConfigTypeRef2 : TypeReference<FrameUpdateConfig>()
