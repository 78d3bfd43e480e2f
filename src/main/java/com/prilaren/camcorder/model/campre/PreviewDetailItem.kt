/*
 * Sealed root type for preview detail items, serialized polymorphically by Jackson.
 */
package com.prilaren.camcorder.model.campre

import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
sealed interface PreviewDetailItem
