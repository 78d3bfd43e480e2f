/*
 * Subclassing Jackson's TypeReference keeps the full List<PurchaseFrontendInfo> type at runtime,
 * so JSON arrays deserialize into typed elements.
 */
package com.prilaren.camcorder.data

import com.fasterxml.jackson.core.type.TypeReference
import purchase.PurchaseFrontendInfo

class PurchaseFrontendInfoTypeReference : TypeReference<List<PurchaseFrontendInfo>>()
