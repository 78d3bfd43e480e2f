/*
 * Jackson type token for String, so JsonResponseCallback returns the raw body text.
 */
package com.prilaren.deviceinfo.http;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 内部使用的类型引用，用于获取字符串类型
 */
class StringTypeReference extends TypeReference<String> {
    public StringTypeReference() {
    }
}
