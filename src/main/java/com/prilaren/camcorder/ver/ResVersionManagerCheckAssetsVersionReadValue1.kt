package com.prilaren.camcorder.ver

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.ver.VersionConfig

// ResVersionManager.checkAssetsVersion
class ResVersionManagerCheckAssetsVersionReadValue1: TypeReference<VersionConfig?>()
