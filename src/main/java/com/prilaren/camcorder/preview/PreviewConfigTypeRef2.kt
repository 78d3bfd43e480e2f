/*
 * Second Jackson type token for List<PreviewConfig>, used by the fallback parse.
 */
package com.prilaren.camcorder.preview

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.camcorder.model.campre.PreviewConfig

internal class PreviewConfigTypeRef2 : TypeReference<List<PreviewConfig>>()
