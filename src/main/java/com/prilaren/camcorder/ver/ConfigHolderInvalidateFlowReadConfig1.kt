package com.prilaren.camcorder.ver

import com.fasterxml.jackson.core.type.TypeReference

// ConfigHolder.createInvalidateFlow
class ConfigHolderInvalidateFlowReadConfig1: TypeReference<Any?>()
