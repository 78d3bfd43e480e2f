/*
 * Jackson type token that lets readValue deserialize JSON straight into a ResponseBean.
 */
package com.prilaren.backend

import com.fasterxml.jackson.core.type.TypeReference
import com.prilaren.backend.bean.ResponseBean

class DecryptResponseBodyConverterReadValue : TypeReference<ResponseBean>() {
}
