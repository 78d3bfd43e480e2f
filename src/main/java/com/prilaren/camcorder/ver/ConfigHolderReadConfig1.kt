package com.prilaren.camcorder.ver

import com.fasterxml.jackson.core.type.TypeReference

// ConfigHolder.readConfig
class ConfigHolderReadConfig1: TypeReference<Any?>()
