/*
 * Captures the nullable CameraUpdateConfig type so Jackson can deserialize into it.
 */
package com.prilaren.camcorder.update

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.update.CameraUpdateConfig

class CameraUpdateManagerReadConfig1 : TypeReference<CameraUpdateConfig?>()
