/*
 * Another Jackson type token for a nullable CameraUpdateConfig, declared the same way.
 */
package com.prilaren.camcorder.update

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.update.CameraUpdateConfig

class CameraUpdateManagerReadConfig2 : TypeReference<CameraUpdateConfig?>()
