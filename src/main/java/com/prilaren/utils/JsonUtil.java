/*
 * Wraps one shared Jackson ObjectMapper, built with Kotlin module support and lower-camel-case
 * property names, for turning objects into JSON and back. Each read method first turns off
 * FAIL_ON_UNKNOWN_PROPERTIES on that shared mapper, so unknown JSON fields are ignored by every
 * later read through it, including reads by JsonWriter's users.
 */
package com.prilaren.utils;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

import java.util.Arrays;

public abstract class JsonUtil {

    public static final ObjectMapper mapper = ExtensionsKt.jacksonObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategy.LOWER_CAMEL_CASE);
    private static final ObjectMapper mapRegex = new ObjectMapper();

    public static final <T> T fromJsonParameterized(Class<?> clz, String jsonString, Class<?>... paramClass) {
        DeserializationFeature deserializationFeature = DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES;
        mapper.configure(deserializationFeature, false);
        // Builds a generic type from clz and the parameter classes, so erased generics get the
        // right element type: List with String gives List<String>.
        JavaType javaType = mapper.getTypeFactory().constructParametricType(clz, Arrays.copyOf(paramClass, paramClass.length));
        T t = null;
        try {
            t = mapper.readValue(jsonString, javaType);
        } catch (Exception e) {
            Log.e(" json反序列化错误", e.toString());
        }
        return t;
    }

    /**
     * Unlike fromJsonParameterized, parse errors are thrown to the caller; the result is cast to T
     * without a check.
     */
    public static final <T> T fromJsonWithReference(String results, TypeReference type) throws JsonProcessingException {
        DeserializationFeature deserializationFeature = DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES;
        mapper.configure(deserializationFeature, false);
        T t = (T) mapper.readValue(results, type);
        return t;
    }

    /**
     * 封装后的反序列化代码
     */
    public static final <T> T fromJsonClass(String results, Class clazz) throws JsonProcessingException {
        // Reads into a raw Class and casts to T without a check, so a mismatched T fails only
        // where the caller uses the result.
        DeserializationFeature deserializationFeature = DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES;
        mapper.configure(deserializationFeature, false);
        T t = (T) mapper.readValue(results, clazz);
        return t;
    }

    /**
     * 封装后的序列化代码
     */
    public static final <T> String toJson(T t) throws JsonProcessingException {
        return mapper.writeValueAsString(t);
    }
}
