/*
 * Generic reply shape: a numeric result code plus an optional message and a typed payload.
 */
package com.prilaren.backend.bean

data class CommonResponse<T>(val resultCode: Int, val msg: String? = null, val data: T? = null)
