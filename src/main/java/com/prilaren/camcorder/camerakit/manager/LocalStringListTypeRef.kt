/*
 * Jackson type token for reading a JSON array of strings, such as the locally downloaded config
 * list.
 */
package com.prilaren.camcorder.camerakit.manager

import com.fasterxml.jackson.core.type.TypeReference

class LocalStringListTypeRef : TypeReference<List<String>>()
