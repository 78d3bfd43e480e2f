/*
 * Jackson type token for deserializing a JSON array into Set<String>, keeping the generic type.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference

class StringSetTypeRef : TypeReference<Set<String>>()
