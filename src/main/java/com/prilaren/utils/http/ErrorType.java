/*
 * Kinds of failure an HTTP exchange can report, from parameter building to parsing.
 */
package com.prilaren.utils.http;

public enum ErrorType {
    ParameterConstructError,
    ResponseParseError,
    RequestError,
    ResponseError,
    NetwordError
}
