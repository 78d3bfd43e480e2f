/*
 * Jackson TypeReference that captures the nullable PhotoModeUpdateConfig type, so readValue keeps
 * its generic type.
 */
package com.prilaren.camcorder.update.photo_mode

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.update.photo_mode.PhotoModeUpdateConfig

class PhotoModeManagerFlowTypeRef1 : TypeReference<PhotoModeUpdateConfig?>() {
}
