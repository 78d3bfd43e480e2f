/*
 * Jackson type token that carries List<PreviewConfig> for JSON deserialisation.
 */
package com.prilaren.camcorder.preview

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.campre.PreviewConfig

internal class PreviewConfigTypeRef1 : TypeReference<List<PreviewConfig>>()
