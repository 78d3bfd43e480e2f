/*
 * Marker type; Jackson records each implementation's type name to choose the subclass when
 * reading.
 */
package com.prilaren.camcorder.model.effect.params

import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
interface ParamModel
