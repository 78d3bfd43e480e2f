/*
 * Serializes any object with a given ObjectMapper and exposes the same shared mapper that JsonUtil
 * holds.
 */
package com.prilaren.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.SneakyThrows;

import org.jetbrains.annotations.NotNull;

public abstract class JsonWriter {

    public static final ObjectMapper mapper;

    /**
     * SneakyThrows lets JsonProcessingException escape without a throws clause.
     */
    @SneakyThrows
    public static final String writeJson(@NotNull ObjectMapper objectMapper, @NotNull Object any) {
        String json = objectMapper.writeValueAsString(any);
        return json;
    }

    static {
        ObjectMapper jsonMapper = JsonUtil.mapper;
        mapper = JsonUtil.mapper;
    }
}
