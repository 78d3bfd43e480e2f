package com.prilaren.camcorder.ver

import com.fasterxml.jackson.core.type.TypeReference

// ConfigHolder.readConfig
class ConfigHolderReadValue2: TypeReference<Any?>()
