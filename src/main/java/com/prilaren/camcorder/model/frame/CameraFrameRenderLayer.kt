/*
 * The base type for frame render layers, which Jackson deserializes polymorphically by reading the
 * "type" field and building the subclass registered under that name.
 */
package com.prilaren.camcorder.model.frame

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * With EXISTING_PROPERTY, each subclass's own type field is written on output; a type id that is
 * missing or unregistered falls back to the multi-language text layer.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = CameraFrameRenderMultiLanguageTextLayer::class
)
@JsonSubTypes(
    value = [
        JsonSubTypes.Type(CameraFrameRenderImageLayer::class, name = "image"),
        JsonSubTypes.Type(CameraFrameRenderMultiLanguageImageLayer::class, name = "i18nImage"),
        JsonSubTypes.Type(CameraFrameRenderSequenceFrameLayer::class, name = "sequenceFrame"),
        JsonSubTypes.Type(CameraFrameRenderMultiLanguageTextLayer::class, name = "i18nText"),
        JsonSubTypes.Type(CameraFrameRenderRecordDurationLayer::class, name = "recordDuration"),
        JsonSubTypes.Type(CameraFrameRenderTimeStampLayer::class, name = "timestamp"),
        JsonSubTypes.Type(CameraFrameRenderVideoLayer::class, name = "video"),
        JsonSubTypes.Type(CameraFrameRender8MMLayer::class, name = "8mm"),
    ]
)
abstract class CameraFrameRenderLayer {
    abstract val type: String
    abstract val minVersion: Int
    /**
     * Each subclass decides its own identifier; for example, the image layer returns its image
     * name.
     */
    abstract fun layerName(): String
}
