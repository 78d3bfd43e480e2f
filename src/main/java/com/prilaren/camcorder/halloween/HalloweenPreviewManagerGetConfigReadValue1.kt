/*
 * Jackson type token capturing List<HalloweenPreviewConfig?>? so a JSON array deserializes into
 * that type.
 */
package com.prilaren.camcorder.halloween

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.halloween.HalloweenPreviewConfig

class HalloweenPreviewManagerGetConfigReadValue1 : TypeReference<List<HalloweenPreviewConfig?>?>()
