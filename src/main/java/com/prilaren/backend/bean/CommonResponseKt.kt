/*
 * Null replies fail; a reply succeeds only with result code 0 or 1.
 */
@file:JvmName("CommonResponseKt")

package com.prilaren.backend.bean

fun CommonResponse<*>?.success() = this != null && (resultCode == 0 || resultCode == 1)
