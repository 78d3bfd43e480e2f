/*
 * Jackson type token that lets readValue build a List<String> from a JSON array, keeping the
 * generic type.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference

class AssetStringListTypeRef : TypeReference<List<String>>()
