/*
 * Mutable reply shape carrying the payload as a raw string; DecryptResponseBodyConverterReadValue
 * targets it.
 */
package com.prilaren.backend.bean

data class ResponseBean(var resultCode: Int, var msg: String? = null, var data: String? = null)
