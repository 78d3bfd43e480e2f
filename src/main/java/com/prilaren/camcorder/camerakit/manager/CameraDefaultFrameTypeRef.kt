package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Keeps Map<String, String> (camera id to default frame id) for Jackson despite generic type erasure.
 */
class CameraDefaultFrameTypeRef : TypeReference<Map<String, String>>()
