/*
 * Type token for the asset fallback read in observeCameraFrameMappingConfig: strings to string
 * lists.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference

class CameraFrameMappingManagerSpecialTypeRef2 : TypeReference<Map<String, List<String>>>()
