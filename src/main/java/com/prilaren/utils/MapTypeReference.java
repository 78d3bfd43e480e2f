/*
 * Type token for reading JSON into a Map with string keys and string values.
 */
package com.prilaren.utils;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

class MapTypeReference extends TypeReference<Map<String, String>> {
}
